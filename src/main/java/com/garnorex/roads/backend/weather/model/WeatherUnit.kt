/*
 * Selects the unit system. Jackson writes the lowercase value string.
 */
package com.garnorex.roads.backend.weather.model

import com.fasterxml.jackson.annotation.JsonValue

enum class WeatherUnit(@JsonValue val value: String) {
    METRIC("metric"),
    IMPERIAL("imperial")
}
