/*
 * Body for a region update with three nullable coordinates, all defaulting to null, so any subset
 * of them may be sent.
 */
package com.garnorex.roads.backend.profile.model.request

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.profile.model.response.CoordinateDTO

/**
 * Jackson drops null coordinates when writing this object.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class UpdateRegionRequestDTO(
    @JsonProperty("coordinate")
    var coordinate: CoordinateDTO? = null,
    @JsonProperty("center")
    var center: CoordinateDTO? = null,
    @JsonProperty("exactLocation")
    var exactLocation: CoordinateDTO? = null
)
