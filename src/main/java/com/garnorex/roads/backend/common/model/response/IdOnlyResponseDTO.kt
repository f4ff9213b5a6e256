/*
 * JSON body with a single nullable id that defaults to an empty string.
 */
package com.garnorex.roads.backend.common.model.response

import com.fasterxml.jackson.annotation.JsonProperty

data class IdOnlyResponseDTO(
    @JsonProperty("id")
    var id: String? = ""
)
