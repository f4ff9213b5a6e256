/*
 * Holds a composable lambda that renders WeatherWidget with fixed cloudy, daytime, 12.5 °C values.
 */
package com.garnorex.roads.dashboard.weather

import androidx.compose.runtime.Composable
import com.garnorex.roads.backend.weather.model.WeatherCondition

val lambda1: @Composable () -> Unit =
    @Composable {
        WeatherWidget(
            condition = WeatherCondition.CLOUDY,
            temperature = "12.5 \u00b0C",
            isDaytime = true
        )
    }
