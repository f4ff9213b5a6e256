/*
 * Picks the dashboard banner drawable from the greeting period and the weather condition.
 * getImageIdFor dispatches on the period to one of three lambdas. Each lambda sorts conditions
 * into the same five groups (sunny, cloudy, rain-like precipitation, fog and snow) and falls back
 * to that period's clear-sunny image. Because the three tables repeat the same grouping, a
 * condition moved or added in one must be changed in all three to stay consistent.
 */
package com.garnorex.roads.dashboard.greeting

import com.garnorex.roads.R
import com.garnorex.roads.backend.weather.model.WeatherCondition
import com.garnorex.roads.backend.weather.model.WeatherCondition.*
import com.garnorex.roads.dashboard.greeting.GreetingMoment.DAY_TIME
import com.garnorex.roads.dashboard.greeting.GreetingMoment.EVENING
import com.garnorex.roads.dashboard.greeting.GreetingMoment.MORNING

internal object GreetingsBannerImage {

    /**
     * Every GreetingMoment has a branch; for example, EVENING with FOG yields fog_evening.
     */
    fun getImageIdFor(
        moment: GreetingMoment,
        weather: WeatherCondition,
    ): Int = when (moment) {
        MORNING -> morning(weather)
        DAY_TIME -> daytime(weather)
        EVENING -> evening(weather)
    }

    /**
     * Thunderstorms, freezing rain and ice pellets all reuse the rain image. Any condition not
     * listed falls to the clear-sunny morning image.
     */
    private val morning: (WeatherCondition) -> Int = { condition: WeatherCondition ->
        when (condition) {
            CLEAR_SUNNY, MOSTLY_SUNNY -> R.drawable.clearsunny_morning
            CLOUDY, MOSTLY_CLOUDY, PARTLY_CLOUDY -> R.drawable.cloudy_morning
            RAIN, HEAVY_RAIN, LIGHT_RAIN,
            THUNDERSTORM, DRIZZLE,
            FREEZING_RAIN, LIGHT_FREEZING_RAIN, HEAVY_FREEZING_RAIN,
            ICE_PELLETS, HEAVY_ICE_PELLETS, LIGHT_PELLETS,
            FREEZING_DRIZZLE -> R.drawable.rain_morning

            FOG, LIGHT_FOG -> R.drawable.fog_morning
            SNOW, FLURRIES, LIGHT_SNOW, HEAVY_SNOW -> R.drawable.snow_morning
            else -> R.drawable.clearsunny_morning
        }
    }

    /**
     * Same grouping as morning but returns daytime drawables; for example, MOSTLY_CLOUDY gives
     * cloudy_daytime.
     */
    private val daytime: (WeatherCondition) -> Int = { condition: WeatherCondition ->
        when (condition) {
            CLEAR_SUNNY, MOSTLY_SUNNY -> R.drawable.clearsunny_daytime
            CLOUDY, MOSTLY_CLOUDY, PARTLY_CLOUDY -> R.drawable.cloudy_daytime
            RAIN, HEAVY_RAIN, LIGHT_RAIN,
            THUNDERSTORM, DRIZZLE,
            FREEZING_RAIN, LIGHT_FREEZING_RAIN, HEAVY_FREEZING_RAIN,
            ICE_PELLETS, HEAVY_ICE_PELLETS, LIGHT_PELLETS,
            FREEZING_DRIZZLE -> R.drawable.rain_daytime
            FOG, LIGHT_FOG -> R.drawable.fog_daytime
            SNOW, FLURRIES, LIGHT_SNOW, HEAVY_SNOW -> R.drawable.snow_daytime
            else -> R.drawable.clearsunny_daytime
        }
    }

    /**
     * Same grouping again with evening drawables, so an unlisted condition in the evening still
     * shows the clear-sunny evening image.
     */
    private val evening: (WeatherCondition) -> Int = { condition: WeatherCondition ->
        when (condition) {
            CLEAR_SUNNY, MOSTLY_SUNNY -> R.drawable.clearsunny_evening
            CLOUDY, MOSTLY_CLOUDY, PARTLY_CLOUDY -> R.drawable.cloudy_evening
            RAIN, HEAVY_RAIN, LIGHT_RAIN,
            THUNDERSTORM, DRIZZLE,
            FREEZING_RAIN, LIGHT_FREEZING_RAIN, HEAVY_FREEZING_RAIN,
            ICE_PELLETS, HEAVY_ICE_PELLETS, LIGHT_PELLETS,
            FREEZING_DRIZZLE -> R.drawable.rain_evening
            FOG, LIGHT_FOG -> R.drawable.fog_evening
            SNOW, FLURRIES, LIGHT_SNOW, HEAVY_SNOW -> R.drawable.snow_evening
            else -> R.drawable.clearsunny_evening
        }
    }

}
