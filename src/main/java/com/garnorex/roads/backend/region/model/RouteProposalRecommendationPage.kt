/*
 * Jackson-mapped page of route proposal recommendations. It carries paging metadata (index, size,
 * element and page counts) next to the elements, which are held in a mutable list.
 */
package com.garnorex.roads.backend.region.model

import com.fasterxml.jackson.annotation.JsonProperty

data class RouteProposalRecommendationPage(
    @JsonProperty("index") var index: Int,
    @JsonProperty("numberOfElements") var numberOfElements: Int,
    @JsonProperty("size") var size: Int,
    @JsonProperty("totalPages") var totalPages: Int,
    @JsonProperty("totalElements") var totalElements: Int,
    @JsonProperty("elements") var elements: MutableList<RouteProposalRecommendationDTO>,
)
