/*
 * Image kinds; @JsonValue makes Jackson serialize each one as its lowercase value.
 */
package com.garnorex.roads.backend.common.model.response

import com.fasterxml.jackson.annotation.JsonValue

enum class ImageType(@JsonValue val value: String) {
    PICTURE("picture"),
    ICON("icon"),
    NONE("none")
}
