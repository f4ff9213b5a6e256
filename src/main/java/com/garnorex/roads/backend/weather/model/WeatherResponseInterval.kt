/*
 * One interval's metric values. It is a plain class, so equality is identity.
 */
package com.garnorex.roads.backend.weather.model

import java.util.Date

class WeatherResponseInterval(
    var startTime: Date = Date(),
    var values: Map<WeatherMetric, Double> = emptyMap()
)
