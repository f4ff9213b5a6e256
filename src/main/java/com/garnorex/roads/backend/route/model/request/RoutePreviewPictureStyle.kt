/*
 * Lists the preview picture styles; in JSON, each constant is read and written as its lowercase
 * value string.
 */
package com.garnorex.roads.backend.route.model.request

import com.fasterxml.jackson.annotation.JsonValue

enum class RoutePreviewPictureStyle(@JsonValue var value: String) {
    DEFAULT("default"),
    DARK_MINIMAL("dark_minimal")
}
