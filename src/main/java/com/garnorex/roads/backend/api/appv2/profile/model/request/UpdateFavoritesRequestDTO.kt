/*
 * Request body listing car brand IDs, which defaults to an empty list.
 */
package com.garnorex.roads.backend.api.appv2.profile.model.request

data class UpdateFavoritesRequestDTO(
    var carBrandIds: List<String> = emptyList(),
)
