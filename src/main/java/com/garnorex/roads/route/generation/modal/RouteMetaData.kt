/*
 * Holds what a user sets for a route: title, description, chosen images and seasons, and
 * visibility, defaulting to empty and private.
 */
package com.garnorex.roads.route.generation.modal

import com.garnorex.roads.backend.route.model.RouteSeason
import com.garnorex.roads.common.image.selection.SelectedImageData

data class RouteMetaData(
    val title: String = "",
    val description: String = "",
    val selectedImages: List<SelectedImageData> = emptyList(),
    val selectedSeasons: List<RouteSeason> = emptyList(),
    val isPublic: Boolean = false,
)
