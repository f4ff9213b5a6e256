/*
 * Describes one entity behind a suggestion: its id, its kind and its translated name, all non-null
 * in JSON.
 */
package com.garnorex.roads.backend.profile.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.common.model.response.TranslatedTextDTO

data class SuggestionReasonDTO(

  @JsonProperty("entityId")
  var entityId: String,

  @JsonProperty("entityType")
  var entityType: SuggestionReasonType,

  @JsonProperty("entityName")
  var entityName: TranslatedTextDTO
)
