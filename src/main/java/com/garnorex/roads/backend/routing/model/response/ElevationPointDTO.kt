/*
 * One point of an elevation profile: a meter value paired with a height, both integers defaulting
 * to 0.
 */
package com.garnorex.roads.backend.routing.model.response

import com.fasterxml.jackson.annotation.JsonProperty

data class ElevationPointDTO(

        @JsonProperty("meter")
        var meter: Int = 0,

        @JsonProperty("height")
        var height: Int = 0

)
