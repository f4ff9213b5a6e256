/*
 * Holds a route's elevation data for Jackson: its highest point plus the sampled points along it.
 */
package com.garnorex.roads.backend.routing.model.response

import com.fasterxml.jackson.annotation.JsonProperty

data class RouteElevationProfileDTO(
    @JsonProperty("maxHeight")
    var maxHeight: Int = 0,

    @JsonProperty("samplingPoints")
    var samplingPoints: List<ElevationPointDTO> = listOf()
)
