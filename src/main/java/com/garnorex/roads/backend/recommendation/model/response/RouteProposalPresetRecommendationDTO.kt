/*
 * Holds a route proposal preset recommendation with the same id, title and description as a
 * profile recommendation, plus the create-route-proposal action the preset carries.
 */
package com.garnorex.roads.backend.recommendation.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.common.model.response.ContentElementDTO

data class RouteProposalPresetRecommendationDTO (
  @JsonProperty("id")
  var id: String,
  @JsonProperty("title")
  var title: ContentElementDTO,
  @JsonProperty("description")
  var description: ContentElementDTO,
  @JsonProperty("action")
  var action: CreateRouteProposalActionDTO
)
