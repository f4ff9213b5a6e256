/*
 * Request body for updating a group, with the same fields and JSON keys as the create request,
 * where region, tags and picture ids may be null and the rest are required.
 */
package com.garnorex.roads.backend.groups.model.request

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.region.model.RegionRequestDTO

data class UpdateGroupRequestDTO(
    @JsonProperty("title") val title: String,
    @JsonProperty("description") val description: String,
    @JsonProperty("visibility") val visibility: String,
    @JsonProperty("region") val region: RegionRequestDTO?,
    @JsonProperty("tags") val tags: Array<String>?,
    @JsonProperty("pictureIds") val pictureIds: Array<String>?
)
