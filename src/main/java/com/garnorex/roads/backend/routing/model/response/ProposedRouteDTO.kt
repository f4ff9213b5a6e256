package com.garnorex.roads.backend.routing.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.searchtag.SearchTagDTO

/**
 * Models a proposed route
 */
data class ProposedRouteDTO(

        @JsonProperty("geometryPolyline")
        var geometryPolyline: String = "",

        @JsonProperty("waypointsPolyline") var waypointsPolyline: String = "",

        @JsonProperty("summary")
        var summary: RoutePropertiesDTO? = null,

        @JsonProperty("elevation")
        var elevation: RouteElevationProfileDTO? = null,

        @JsonProperty("previewPicture")
        var previewPicture: RoutePreviewPictureDTO? = null,

        @JsonProperty("tags")
        var tags: List<SearchTagDTO>? = null

)
