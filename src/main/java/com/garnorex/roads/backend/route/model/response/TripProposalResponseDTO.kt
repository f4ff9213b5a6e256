/*
 * Extends RouteProposalResponseDTO with the trip request, serialized under the key request.
 */
package com.garnorex.roads.backend.route.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.route.model.request.TripProposalRequestDTO

/**
 * Equality and copy cover only request.
 */
data class TripProposalResponseDTO(

        @JsonProperty("request")
        var request: TripProposalRequestDTO

) : RouteProposalResponseDTO()
