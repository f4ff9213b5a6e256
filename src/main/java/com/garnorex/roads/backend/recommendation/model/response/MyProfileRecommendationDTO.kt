/*
 * Holds a profile recommendation: an id string plus title and description content elements,
 * written under matching JSON property names.
 */
package com.garnorex.roads.backend.recommendation.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.common.model.response.ContentElementDTO

data class MyProfileRecommendationDTO(
  @JsonProperty("id")
  var id: String,
  @JsonProperty("title")
  var title: ContentElementDTO,
  @JsonProperty("description")
  var description: ContentElementDTO
)
