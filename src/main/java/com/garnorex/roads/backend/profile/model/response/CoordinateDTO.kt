package com.garnorex.roads.backend.profile.model.response

import com.fasterxml.jackson.annotation.JsonProperty

data class CoordinateDTO(
    @JsonProperty("latitude")
    var latitude: Double = 0.0,
    @JsonProperty("longitude")
    var longitude: Double = 0.0,
)
