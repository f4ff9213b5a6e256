/*
 * Names the kinds of story element. Jackson writes each as its value string via @JsonValue, and
 * toString returns that string too.
 */
package com.garnorex.roads.backend.story.model.response

import com.fasterxml.jackson.annotation.JsonValue

enum class StoryElementType(@JsonValue val value: String) {
    NONE("NONE"),
    TEXT_ELEMENT("TEXT_ELEMENT"),
    IMAGE_ELEMENT("IMAGE_ELEMENT"),
    TEASER_ELEMENT("TEASER_ELEMENT"),
    QUOTE_ELEMENT("QUOTE_ELEMENT"),
    RATING_ELEMENT("RATING_ELEMENT"),
    OPENING_HOURS_ELEMENT("OPENING_HOURS_ELEMENT");

    override fun toString(): String {
        return value
    }
}
