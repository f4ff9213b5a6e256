package com.garnorex.roads.backend.route.model.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The request that is sent by the user providing data about their preferences about the route to discover.
 */
open class RouteProposalRequestDTO {
    /**
     * An omitted key keeps this default, an empty instance, so callers can read its fields without
     * a null check.
     */
    @JsonProperty("previewPicturePreferences")
    var previewPicturePreferences: RoutePreviewPicturePreferences = RoutePreviewPicturePreferences()

    /**
     * An empty default means every route preference reads as null when the key is absent.
     */
    @JsonProperty("routePreferences")
    var routePreferences: RoutePreferencesRequestDTO = RoutePreferencesRequestDTO()

    @JsonProperty("elevationPreferences")
    var elevationPreferences: RouteElevationPreferencesRequestDTO = RouteElevationPreferencesRequestDTO()
}
