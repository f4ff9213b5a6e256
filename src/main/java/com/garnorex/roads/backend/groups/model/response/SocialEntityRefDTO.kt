/*
 * References a social entity by id and type strings, both defaulting to empty.
 */
package com.garnorex.roads.backend.groups.model.response

import com.fasterxml.jackson.annotation.JsonProperty

data class SocialEntityRefDTO(
    @JsonProperty("id") var id: String = "",
    @JsonProperty("type") var type: String = "",
)
