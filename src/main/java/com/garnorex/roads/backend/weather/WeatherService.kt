/*
 * Retrofit interface that POSTs a WeatherRequest body to the timelines endpoint and decodes a
 * WeatherResponse.
 */
package com.garnorex.roads.backend.weather

import com.garnorex.roads.backend.weather.model.WeatherRequest
import com.garnorex.roads.backend.weather.model.WeatherResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface WeatherService {
    @POST("/v4/timelines")
    suspend fun getCurrentWeatherInformation(@Body request: WeatherRequest): WeatherResponse
}
