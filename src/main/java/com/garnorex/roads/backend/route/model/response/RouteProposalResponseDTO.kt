/*
 * Base proposal response shared by the GPX and roundtrip proposals; every property is mutable and
 * has a default, so an instance can be built empty and filled field by field.
 */
package com.garnorex.roads.backend.route.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.routing.model.response.ProposedRouteDTO
import java.util.Date

open class RouteProposalResponseDTO {
    @JsonProperty("accepted") var accepted: Boolean = false
    @JsonProperty("expirationDate") var expirationDate: Date? = null
    @JsonProperty("id") var id: String = ""
    /**
     * Set to the current time when the object is constructed.
     */
    @JsonProperty("proposalDate") var proposalDate: Date = Date()
    @JsonProperty("proposedRoute") var proposedRoute: ProposedRouteDTO = ProposedRouteDTO()
    @JsonProperty("type") var type: RouteProposalResponseType = RouteProposalResponseType.TRIP
    @JsonProperty("origin") var origin: RouteCreationOrigin = RouteCreationOrigin.UNKNOWN
}
