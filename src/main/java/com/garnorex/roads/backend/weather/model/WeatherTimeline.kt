/*
 * Holds a timeline's timestep, span and intervals. Unset dates default to construction time.
 */
package com.garnorex.roads.backend.weather.model

import java.util.Date

data class WeatherTimeline(
    var timestep: WeatherTimestep = WeatherTimestep.CURRENT,
    var startTime: Date = Date(),
    var endTime: Date = Date(),
    var intervals: List<WeatherResponseInterval> = emptyList()
)
