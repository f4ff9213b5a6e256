/*
 * Request body carrying the passcode a caller supplies to join a group.
 */
package com.garnorex.roads.backend.groups.model.request

import com.fasterxml.jackson.annotation.JsonProperty

data class JoinGroupRequestDTO(
    @JsonProperty("passcode")
    var passcode: String
)
