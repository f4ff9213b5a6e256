/*
 * Proposal response carrying the roundtrip request it answers.
 */
package com.garnorex.roads.backend.route.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.route.model.request.RoundtripProposalRequestDTO

/**
 * The inherited type keeps its TRIP default unless a caller sets it.
 */
data class RoundtripProposalResponseDTO(
    @JsonProperty("request") var request: RoundtripProposalRequestDTO
) : RouteProposalResponseDTO()
