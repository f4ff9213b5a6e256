/*
 * Holds summary figures for one route, mapped by Jackson, with units given in the field names; the
 * numbers default to 0 and the environment shares to null.
 */
package com.garnorex.roads.backend.routing.model.response

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * environmentRatios nests a RouteEnvironmentDTO, so its four shares arrive under that class's
 * keys.
 */
data class RoutePropertiesDTO(
    @JsonProperty("drivingTimeInSeconds")
    var drivingTimeInSeconds: Int = 0,

    @JsonProperty("routeScore")
    var routeScore: Float = 0f,

    @JsonProperty("totalLengthInMeter")
    var totalLengthInMeter: Int = 0,

    @JsonProperty("curvatureRatio")
    var curvatureRatio: Float = 0f,

    @JsonProperty("averageSpeedKmh")
    var averageSpeedKmh: Int = 0,

    @JsonProperty("slopeRatio")
    var slopeRatio: Float = 0f,

    @JsonProperty("environmentRatios")
    var environmentRatios: RouteEnvironmentDTO? = null,
)
