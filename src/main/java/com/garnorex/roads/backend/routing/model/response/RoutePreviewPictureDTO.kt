/*
 * Holds a route's preview picture id, null when the JSON leaves it out.
 */
package com.garnorex.roads.backend.routing.model.response

import com.fasterxml.jackson.annotation.JsonProperty

data class RoutePreviewPictureDTO(
    @JsonProperty("pictureId")
    var pictureId: String? = null
)
