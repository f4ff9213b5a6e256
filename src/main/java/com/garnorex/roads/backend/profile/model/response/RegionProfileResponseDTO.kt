/*
 * Pairs a profile with its list of suggestion reasons for JSON; neither may be null, though the
 * list may be empty.
 */
package com.garnorex.roads.backend.profile.model.response

import com.fasterxml.jackson.annotation.JsonProperty

data class RegionProfileResponseDTO(

  @JsonProperty("profile")
  var profile: ProfileResponseDTO,

  @JsonProperty("reasons")
  var reasons: List<SuggestionReasonDTO>
)
