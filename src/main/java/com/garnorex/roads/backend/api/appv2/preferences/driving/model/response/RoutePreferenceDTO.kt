/*
 * Holds the numeric route settings of a driving preference: two Float ratios and an Int
 * feelGoodSpeed, each mapped to the JSON key named in its annotation.
 */
package com.garnorex.roads.backend.api.appv2.preferences.driving.model.response

import com.fasterxml.jackson.annotation.JsonProperty

data class RoutePreferenceDTO(
    @JsonProperty("curvatureRatio")
    var curvatureRatio: Float,
    @JsonProperty("slopeRatio")
    var slopeRatio: Float,
    @JsonProperty("feelGoodSpeed")
    var feelGoodSpeed: Int
)
