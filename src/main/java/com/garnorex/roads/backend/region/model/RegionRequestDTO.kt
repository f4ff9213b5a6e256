/*
 * Request body that pairs a coordinate with a name, mapped by Jackson to the fields coordinate and
 * name.
 */
package com.garnorex.roads.backend.region.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.profile.model.response.CoordinateDTO

data class RegionRequestDTO(
    @JsonProperty("coordinate") val coordinate: CoordinateDTO,
    @JsonProperty("name") val name: String,
)
