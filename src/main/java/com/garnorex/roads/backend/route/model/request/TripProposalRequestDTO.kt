package com.garnorex.roads.backend.route.model.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The request that is sent by the user providing data about their preferences about the trip to discover.
 */

data class TripProposalRequestDTO(
    @JsonProperty("waypoints")
    var waypoints: List<WaypointDTO>,
) : RouteProposalRequestDTO()
