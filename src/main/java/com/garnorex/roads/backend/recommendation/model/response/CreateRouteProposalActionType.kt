/*
 * Lists the two route proposal actions, each written to JSON as its string value.
 */
package com.garnorex.roads.backend.recommendation.model.response

import com.fasterxml.jackson.annotation.JsonValue

enum class CreateRouteProposalActionType(@JsonValue val value: String) {
  ROUND_TRIP("create-routeproposal-roundtrip"),
  TRIP("create-routeproposal-trip")
}
