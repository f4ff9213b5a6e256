/*
 * Jackson-mapped recommendation that wraps a route proposal payload with an id and a
 * content-element title and description. All of its properties are mutable and non-null.
 */
package com.garnorex.roads.backend.region.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.common.model.response.ContentElementDTO
import com.garnorex.roads.backend.route.model.response.RouteProposalResponseDTO

data class RouteProposalRecommendationDTO(

    @JsonProperty("id") var id: String,
    @JsonProperty("title") var title: ContentElementDTO,
    @JsonProperty("description") var description: ContentElementDTO,
    @JsonProperty("payload") var payload: RouteProposalResponseDTO,
) {
}
