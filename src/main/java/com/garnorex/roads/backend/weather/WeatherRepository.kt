/*
 * Builds a current-conditions weather request for one coordinate pair and sends it through
 * WeatherService. The repository fixes the metrics, units and timestep. It passes the network call
 * to the inherited handleResponse together with an error message naming the coordinates.
 */
package com.garnorex.roads.backend.weather

import com.garnorex.roads.backend.BaseRepository
import com.garnorex.roads.backend.weather.model.WeatherMetric
import com.garnorex.roads.backend.weather.model.WeatherRequest
import com.garnorex.roads.backend.weather.model.WeatherResponse
import com.garnorex.roads.backend.weather.model.WeatherTimestep
import com.garnorex.roads.backend.weather.model.WeatherUnit
import javax.inject.Inject

class WeatherRepository @Inject constructor(
    private val weatherService: WeatherService
) : BaseRepository() {
    suspend fun getCurrentWeatherInformation(latitude: Double, longitude: Double): WeatherResponse? {
        // Location is written as "latitude, longitude", so 48.1 and 11.5 give "48.1, 11.5". Start
        // and end dates come from the CURRENT timestep.
        val request = WeatherRequest(
            "$latitude, $longitude",
            listOf(
                WeatherMetric.TEMPERATURE,
                WeatherMetric.WEATHER_CODE,
            ),
            WeatherUnit.METRIC,
            listOf(WeatherTimestep.CURRENT),
            WeatherTimestep.CURRENT.startDate,
            WeatherTimestep.CURRENT.endDate
        )
        // The lambda defers the suspend service call so handleResponse runs it with the
        // coordinate-specific message.
        return handleResponse(
            "Error loading weather data for params " +
                "(latitude:$latitude, longitude: $longitude)"
        ) { weatherService.getCurrentWeatherInformation(request) }
    }
}
