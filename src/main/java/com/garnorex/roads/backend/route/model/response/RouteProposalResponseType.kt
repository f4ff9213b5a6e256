/*
 * Proposal kind, written to JSON as its lowercase value string.
 */
package com.garnorex.roads.backend.route.model.response

import com.fasterxml.jackson.annotation.JsonValue

@Suppress("unused")
enum class RouteProposalResponseType(@field:JsonValue val value: String) {
  TRIP("trip"),
  ROUNDTRIP("roundtrip")
}
