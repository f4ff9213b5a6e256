/*
 * Jackson response pairing a follow count with whether the current profile follows; defaults are
 * zero and false.
 */
package com.garnorex.roads.backend.profile.model.response

import com.fasterxml.jackson.annotation.JsonProperty

data class FollowSummaryDTO(
    @JsonProperty("count") var count: Int = 0,
    @JsonProperty("byCurrentProfile") var byCurrentProfile: Boolean = false
)
