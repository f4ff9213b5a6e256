/*
 * Carries a profile as JSON, with only the id required; the type, display name, handle and picture
 * id may be null.
 */
package com.garnorex.roads.backend.profile.model.response

import com.fasterxml.jackson.annotation.JsonProperty

data class ProfileResponseDTO(

  @JsonProperty("id")
  var id: String,

  @JsonProperty("type")
  var type: ProfileResponseType?,

  @JsonProperty("displayName")
  var displayName: String?,

  @JsonProperty("handle")
  var handle: String?,

  @JsonProperty("profilePictureId")
  var profilePictureId: String?

)
