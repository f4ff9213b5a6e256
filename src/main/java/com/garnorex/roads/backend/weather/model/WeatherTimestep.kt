/*
 * Lists timestep granularities, each with the string Jackson writes and relative start and end
 * tokens.
 */
package com.garnorex.roads.backend.weather.model

import com.fasterxml.jackson.annotation.JsonValue

enum class WeatherTimestep(@JsonValue val value: String) {
    CURRENT("current"),
    DAY_1("day1"),
    HOUR_1("hour1"),
    MINUTES_5("minutes5");

    /**
     * Only CURRENT has a start token, and only CURRENT lacks an end token.
     */
    val startDate: String?
        get() = if (this == CURRENT) "now" else null

    val endDate: String?
        get() = when (this) {
            CURRENT  -> null
            DAY_1    -> "nowPlus1d"
            HOUR_1   -> "nowPlus1h"
            MINUTES_5 -> "nowPlus5m"
        }
}
