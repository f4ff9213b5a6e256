/*
 * Lists the padding modes for preview pictures; in JSON, each constant is read and written as its
 * lowercase value string.
 */
package com.garnorex.roads.backend.route.model.request

import com.fasterxml.jackson.annotation.JsonValue

enum class RoutePreviewPicturePaddingMode(@JsonValue var value: String) {
    RELATIVE("relative"),
    ABSOLUTE("absolute")
}
