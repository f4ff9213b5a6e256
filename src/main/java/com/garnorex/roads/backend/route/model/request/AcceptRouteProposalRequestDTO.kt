/*
 * Request body for accepting a route proposal: every field is nullable and has a default, so any
 * of them may be absent from the request.
 */
package com.garnorex.roads.backend.route.model.request

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.route.model.RouteSeason

/**
 * When this object is serialized, Jackson leaves out properties that are null; publish defaults to
 * false rather than null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class AcceptRouteProposalRequestDTO (
    @JsonProperty("name") var name: String? = null,

    @JsonProperty("description") var description: String? = null,

    @JsonProperty("suggestedSeasons") var suggestedSeasons: List<RouteSeason?>? = null,

    @JsonProperty("pictureIds") var pictureIds: List<String?>? = null,

    @JsonProperty("publish") var publish: Boolean? = false,

    @JsonProperty("category") var category: RouteCategory? = null
)
