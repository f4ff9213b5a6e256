/*
 * Holds a client's route preferences read from JSON. Every field is nullable and defaults to null,
 * so any key may be left out of the request.
 */
package com.garnorex.roads.backend.route.model.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each field maps to the JSON key named in its JsonProperty annotation.
 */
data class RoutePreferencesRequestDTO(
    @JsonProperty("fallbackStrategy")
    var fallbackStrategy: RouteFallbackStrategy? = null,
    @JsonProperty("curvatureRatio")
    var curvatureRatio: Float? = null,
    @JsonProperty("slopeRatio")
    var slopeRatio: Float? = null,
    @JsonProperty("feelGoodSpeed")
    var feelGoodSpeed: Int? = null,
    @JsonProperty("preferredEnvironments")
    var preferredEnvironments: List<RoutePreferencesPreferredEnvironments>? = null,
    @JsonProperty("vehicleType")
    var vehicleType: RoutePreferencesVehicleType? = null,
    @JsonProperty("scenicRouting")
    var scenicRouting: Boolean? = null
)
