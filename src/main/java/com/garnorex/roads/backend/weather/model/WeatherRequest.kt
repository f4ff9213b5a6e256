/*
 * Bundles location, metrics, unit system, timesteps and optional start and end times into one
 * query.
 */
package com.garnorex.roads.backend.weather.model

data class WeatherRequest(
    val location: String,
    val fields: List<WeatherMetric>,
    val units: WeatherUnit,
    val timesteps: List<WeatherTimestep>,
    val startTime: String?,
    val endTime: String?
)
