/*
 * Describes one trip waypoint as a latitude, a longitude and a waypoint type, none of which is
 * nullable.
 */
package com.garnorex.roads.backend.route.model.request

import com.fasterxml.jackson.annotation.JsonProperty

data class WaypointDTO(
    @JsonProperty("lat")
    var lat: Double,
    @JsonProperty("lng")
    var lng: Double,
    @JsonProperty("type")
    var type: WaypointType
)
