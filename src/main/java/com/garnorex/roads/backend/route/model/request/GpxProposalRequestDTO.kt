/*
 * Proposal request carrying a GPX file name and a GPX route name, both required, on top of
 * RouteProposalRequestDTO.
 */
package com.garnorex.roads.backend.route.model.request

import com.fasterxml.jackson.annotation.JsonProperty

data class GpxProposalRequestDTO (
    @JsonProperty("gpxFileName") var gpxFileName: String,

    @JsonProperty("gpxRouteName") var gpxRouteName: String
): RouteProposalRequestDTO()
