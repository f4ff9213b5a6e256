/*
 * Holds one driving preference for a response: an id, metadata, name and description content, and
 * its route settings. Jackson reads and writes each property under the JSON key given in its
 * JsonProperty annotation, so the route settings appear under the key routePreferenceDTO.
 */
package com.garnorex.roads.backend.api.appv2.preferences.driving.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.api.appv2.common.model.MetaInfoDTO
import com.garnorex.roads.backend.common.model.response.ContentElementDTO

data class DrivingPreferenceDTO(
    @JsonProperty("id")
    var id: String,
    @JsonProperty("meta")
    var meta: MetaInfoDTO,
    @JsonProperty("name")
    var name: ContentElementDTO,
    @JsonProperty("description")
    var description: ContentElementDTO,
    @JsonProperty("routePreferenceDTO")
    var routePreferenceDTO: RoutePreferenceDTO
)
