/*
 * Names the measurements a weather request can ask for, with the string Jackson writes for each,
 * and gives a display unit for some.
 */
package com.garnorex.roads.backend.weather.model

import com.fasterxml.jackson.annotation.JsonValue

enum class WeatherMetric(@JsonValue val value: String) {
    TEMPERATURE("temperature"),
    TEMPERATURE_AVG("temperatureAvg"),
    TEMPERATURE_MIN("temperatureMin"),
    TEMPERATURE_MAX("temperatureMax"),
    WEATHER_CODE("weatherCode"),
    PRECIPITATION_PROBABILITY("precipitationProbability"),
    PRECIPITATION_INTENSITY("precipitationIntensity"),
    PARTICULATE_MATTER_25("particulateMatter25"),
    PARTICULATE_MATTER_10("particulateMatter10"),
    POLLUTANT_O3("pollutantO3"),
    POLLUTANT_NO2("pollutantNO2"),
    POLLUTANT_SO2("pollutantSO2"),
    EPA_INDEX("epaIndex");

    /**
     * Returns null for the temperature fields, WEATHER_CODE and EPA_INDEX, since no fixed unit
     * string is given for them here.
     */
    fun unit(): String? {
        return when (this) {
            PRECIPITATION_PROBABILITY        -> "%"
            PRECIPITATION_INTENSITY          -> "mm/hr"
            PARTICULATE_MATTER_25,
            PARTICULATE_MATTER_10            -> "μg/m3"
            POLLUTANT_O3,
            POLLUTANT_NO2,
            POLLUTANT_SO2                    -> "ppb"
            else                             -> null
        }
    }
}
