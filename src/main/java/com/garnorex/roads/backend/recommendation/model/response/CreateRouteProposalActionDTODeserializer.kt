/*
 * Builds a CreateRouteProposalActionDTO from a JSON tree by reading the "type" field first and
 * using it to choose the request class for the "payload" field. For example,
 * "create-routeproposal-trip" maps the payload to TripProposalRequestDTO.
 */
package com.garnorex.roads.backend.recommendation.model.response

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import com.garnorex.roads.backend.route.model.request.RoundtripProposalRequestDTO
import com.garnorex.roads.backend.route.model.request.TripProposalRequestDTO
import java.io.IOException

class CreateRouteProposalActionDTODeserializer :
  StdDeserializer<CreateRouteProposalActionDTO>(CreateRouteProposalActionDTO::class.java) {
  @Throws(IOException::class)
  override fun deserialize(p: JsonParser, ctxt: DeserializationContext): CreateRouteProposalActionDTO {
    // Each call uses a new mapper set to ignore unknown properties, so payload fields that the
    // request classes lack do not fail the mapping.
    val mapper = ObjectMapper()
    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    val node: JsonNode = p.codec.readTree(p)
    val type: CreateRouteProposalActionType? = mapper.treeToValue(node.get("type"), CreateRouteProposalActionType::class.java)
    val payloadNode = node.get("payload")
    // The payload's concrete class depends on the action type
    val routeProposalRequestDTO = when (type) {
      CreateRouteProposalActionType.ROUND_TRIP -> mapper.treeToValue(payloadNode, RoundtripProposalRequestDTO::class.java)
      CreateRouteProposalActionType.TRIP -> mapper.treeToValue(payloadNode, TripProposalRequestDTO::class.java)
      null -> null
    }
    // The null branch keeps the when exhaustive over the nullable type. type!! then throws a
    // NullPointerException, so a null type never yields a DTO.
    return CreateRouteProposalActionDTO(type!!, routeProposalRequestDTO)
  }
}
