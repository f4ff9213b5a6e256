/*
 * Holds a shared route ready for display, with optional pictures and summary.
 */
package com.garnorex.roads.groups.model

import com.garnorex.roads.backend.routing.model.response.RoutePropertiesDTO
import com.garnorex.roads.backend.searchtag.SearchTagDTO

data class SharedRouteData(
    val routeId: String,
    val pictureIds: List<String>?,
    val previewPictureId: String?,
    val summary: RoutePropertiesDTO?,
    val name: String,
    val drivingTimeInSeconds: Int? = null,
    val tags: List<SearchTagDTO>
)
