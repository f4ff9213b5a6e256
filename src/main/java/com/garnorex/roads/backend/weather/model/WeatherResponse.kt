/*
 * Outer response wrapper. Its defaulted var gives a no-argument constructor.
 */
package com.garnorex.roads.backend.weather.model

data class WeatherResponse(var data: WeatherResponseData = WeatherResponseData())
