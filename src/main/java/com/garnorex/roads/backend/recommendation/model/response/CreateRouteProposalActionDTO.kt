/*
 * Pairs a route proposal action type with an optional proposal request, written to JSON as "type"
 * and "payload".
 */
package com.garnorex.roads.backend.recommendation.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.route.model.request.RouteProposalRequestDTO

data class CreateRouteProposalActionDTO(
  @JsonProperty("type")
  var type: CreateRouteProposalActionType,
  @JsonProperty("payload")
  var payload: RouteProposalRequestDTO?
)
