/*
 * Holds the preview picture settings of a request. Every field is nullable and defaults to null,
 * so any key may be omitted.
 */
package com.garnorex.roads.backend.route.model.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * No length is enforced on the padding or size lists.
 */
data class RoutePreviewPicturePreferences(
    @JsonProperty("enabled")
    var enabled: Boolean? = null,
    @JsonProperty("style")
    var style: RoutePreviewPictureStyle? = null,
    @JsonProperty("padding")
    var padding: List<Int>? = null,
    @JsonProperty("paddingMode")
    var paddingMode: RoutePreviewPicturePaddingMode? = null,
    @JsonProperty("size")
    var size: List<Int>? = null
)
