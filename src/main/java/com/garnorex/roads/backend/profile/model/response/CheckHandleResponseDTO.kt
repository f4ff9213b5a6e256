/*
 * Jackson response for a handle lookup; exists defaults to true, userId to null.
 */
package com.garnorex.roads.backend.profile.model.response

import com.fasterxml.jackson.annotation.JsonProperty

data class CheckHandleResponseDTO(
    @JsonProperty("exists") var exists: Boolean = true,
    @JsonProperty("userId") var userId: String? = null,
)
