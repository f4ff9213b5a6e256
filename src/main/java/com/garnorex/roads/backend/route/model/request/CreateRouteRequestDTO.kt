/*
 * Request body for creating a route, carrying a geometry polyline and a waypoints polyline plus
 * optional metadata such as seasons, category, picture ids, length in meters, driving time in
 * seconds and origin.
 */
package com.garnorex.roads.backend.route.model.request

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.route.model.RouteSeason
import com.garnorex.roads.backend.route.model.response.RouteCreationOrigin

/**
 * Name and both polylines are non-null and have no default, so they must be supplied; every other
 * field defaults to null.
 */
data class CreateRouteRequestDTO (
    @JsonProperty("name") var name: String,

    @JsonProperty("geometryPolyline") var geometryPolyline: String,

    @JsonProperty("waypointsPolyline") var waypointsPolyline: String,

    @JsonProperty("description") var description: String? = null,

    @JsonProperty("suggestedSeasons") var suggestedSeasons: List<RouteSeason?>? = null,

    @JsonProperty("category") var category: RouteCategory? = null,

    @JsonProperty("pictureIds") var pictureIds: List<String?>? = null,

    @JsonProperty("totalLengthInMeter") var totalLengthInMeter: Double? = null,

    @JsonProperty("drivingTimeInSeconds") var drivingTimeInSeconds: Double? = null,

    @JsonProperty("startCountryCode") var startCountryCode: String? = null,

    @JsonProperty("origin") var origin: RouteCreationOrigin? = null
)
