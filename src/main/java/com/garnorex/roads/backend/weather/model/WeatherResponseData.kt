/*
 * Holds the list of timelines, which stays empty unless set.
 */
package com.garnorex.roads.backend.weather.model

data class WeatherResponseData(var timelines: List<WeatherTimeline> = emptyList())
