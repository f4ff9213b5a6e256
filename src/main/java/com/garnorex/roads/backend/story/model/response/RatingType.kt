/*
 * Enumerates rating categories. @JsonValue makes Jackson write each constant as its value string,
 * and toString returns the same string.
 */
package com.garnorex.roads.backend.story.model.response

import com.fasterxml.jackson.annotation.JsonValue

enum class RatingType(@JsonValue val value: String) {
    FOOD_RATING("FOOD_RATING"),
    WINE_RATING("WINE_RATING"),
    COFFEE_RATING("COFFEE_RATING"),
    SERVICE_RATING("SERVICE_RATING"),
    AMBIENT_RATING("AMBIENT_RATING"),
    RANGE_RATING("RANGE_RATING"),
    BEVERAGE_RATING("BEVERAGE_RATING");

    override fun toString(): String {
        return value
    }
}
