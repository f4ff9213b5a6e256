/*
 * Extends the route response with optional elevation, summary, preview picture id, search tags and
 * publish date, each defaulting to null.
 */
package com.garnorex.roads.backend.route.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.routing.model.response.RouteElevationProfileDTO
import com.garnorex.roads.backend.routing.model.response.RoutePropertiesDTO
import com.garnorex.roads.backend.searchtag.SearchTagDTO
import java.util.Date

/**
 * Generated equals, hashCode, toString and copy cover only these five properties, nothing
 * inherited.
 */
data class ExtendedRouteResponseDTO(
    @JsonProperty("elevation") var elevation: RouteElevationProfileDTO? = null,
    @JsonProperty("summary") var summary: RoutePropertiesDTO? = null,
    @JsonProperty("previewPictureId") var previewPictureId: String? = null,
    @JsonProperty("tags") var tags: List<SearchTagDTO>? = null,
    @JsonProperty("publishedDate") var publishedDate: Date? = null
) : RouteResponseDTO()
