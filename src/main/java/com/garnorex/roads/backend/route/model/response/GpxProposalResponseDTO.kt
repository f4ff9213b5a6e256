/*
 * Proposal response carrying the GPX request it answers.
 */
package com.garnorex.roads.backend.route.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.route.model.request.GpxProposalRequestDTO

/**
 * Equality and copy ignore the inherited proposal fields.
 */
data class GpxProposalResponseDTO(
    @JsonProperty("request") var request: GpxProposalRequestDTO
) : RouteProposalResponseDTO()
