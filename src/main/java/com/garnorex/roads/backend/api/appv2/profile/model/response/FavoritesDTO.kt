/*
 * Response holding the favorite car brand IDs, which is null when not set.
 */
package com.garnorex.roads.backend.api.appv2.profile.model.response

import com.fasterxml.jackson.annotation.JsonProperty

data class FavoritesDTO(
    @JsonProperty("carBrandIds")
    var carBrandIds: List<String>? = null,
)
