/*
 * Request body for creating a group, carrying a title, a description and a visibility string, plus
 * an optional region object, optional tags and optional picture ids, each mapped from the JSON key
 * of the same name.
 */
package com.garnorex.roads.backend.groups.model.request

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.region.model.RegionRequestDTO

data class CreateGroupRequestDTO(
    @JsonProperty("title") val title: String,
    @JsonProperty("description") val description: String,
    @JsonProperty("visibility") val visibility: String,
    @JsonProperty("region") val region: RegionRequestDTO?,
    @JsonProperty("tags") val tags: Array<String>?,
    @JsonProperty("pictureIds") val pictureIds: Array<String>?
)
