/*
 * Carries the required handle and display name for a new public profile.
 */
package com.garnorex.roads.backend.profile.model.request

import com.fasterxml.jackson.annotation.JsonProperty

data class CreatePublicProfileRequestDTO(
    @JsonProperty("handle")
    var handle: String,
    @JsonProperty("displayName")
    var displayName: String
)
