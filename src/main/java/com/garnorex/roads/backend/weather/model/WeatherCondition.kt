/*
 * Lists weather conditions, each tagged with an integer code, and for each picks a drawable icon
 * and a broader condition to use in its place. Neither method reads the integer value. Each one
 * switches on the constant itself.
 */
package com.garnorex.roads.backend.weather.model

import com.garnorex.roads.R

enum class WeatherCondition(val value: Int) {
    UNKNOWN(0),
    CLEAR_SUNNY(1000),
    MOSTLY_SUNNY(1100),
    PARTLY_CLOUDY(1101),
    MOSTLY_CLOUDY(1102),
    CLOUDY(1001),
    FOG(2000),
    LIGHT_FOG(2100),
    DRIZZLE(4000),
    RAIN(4001),
    LIGHT_RAIN(4200),
    HEAVY_RAIN(4201),
    SNOW(5000),
    FLURRIES(5001),
    LIGHT_SNOW(5100),
    HEAVY_SNOW(5101),
    FREEZING_DRIZZLE(6000),
    FREEZING_RAIN(6001),
    LIGHT_FREEZING_RAIN(6200),
    HEAVY_FREEZING_RAIN(6201),
    ICE_PELLETS(7000),
    HEAVY_ICE_PELLETS(7101),
    LIGHT_PELLETS(7102),
    THUNDERSTORM(8000);

    /**
     * Returns null only for UNKNOWN. The when has no else branch, so a new constant will not
     * compile until it is given an icon here. For example, MOSTLY_CLOUDY with isDayTime false
     * gives ic_mostlycloudy_night.
     */
    fun iconId(isDayTime: Boolean): Int? {
        return when (this) {
            UNKNOWN                                                 -> null
            CLEAR_SUNNY                                             -> if (isDayTime) R.drawable.ic_sunny else R.drawable.ic_clear_night
            // MOSTLY_SUNNY shares both icons with MOSTLY_CLOUDY.
            MOSTLY_SUNNY                                            -> if (isDayTime) R.drawable.ic_mostlycloudy else R.drawable.ic_mostlycloudy_night
            PARTLY_CLOUDY                                           -> if (isDayTime) R.drawable.ic_partlysunny else R.drawable.ic_partlycloudy_night
            MOSTLY_CLOUDY                                           -> if (isDayTime) R.drawable.ic_mostlycloudy else R.drawable.ic_mostlycloudy_night
            // From here on isDayTime is ignored, and one icon serves day and night.
            CLOUDY                                                  -> R.drawable.ic_cloudy
            FOG, LIGHT_FOG                                          -> R.drawable.ic_fog
            DRIZZLE, RAIN, LIGHT_RAIN                               -> R.drawable.ic_rain
            HEAVY_RAIN                                              -> R.drawable.ic_strong_rain
            SNOW, FLURRIES, LIGHT_SNOW, HEAVY_SNOW                  -> R.drawable.ic_snow
            // The freezing kinds reuse the plain rain icon.
            FREEZING_DRIZZLE, FREEZING_RAIN, LIGHT_FREEZING_RAIN, HEAVY_FREEZING_RAIN -> R.drawable.ic_rain
            ICE_PELLETS, HEAVY_ICE_PELLETS, LIGHT_PELLETS           -> R.drawable.ic_strong_sleet
            THUNDERSTORM                                            -> R.drawable.ic_storms
        }
    }

    /**
     * Returns the base condition that a variant falls back to. It returns null when this already
     * is a base or is UNKNOWN. Each non-null result is one of the null-returning constants, so one
     * call is always enough and chaining never goes past one step. Keep that true when adding
     * mappings.
     */
    fun fallback(): WeatherCondition? {
        return when (this) {
            UNKNOWN,
            CLEAR_SUNNY,
            CLOUDY,
            FOG,
            RAIN,
            SNOW                              -> null
            MOSTLY_SUNNY                      -> CLEAR_SUNNY
            PARTLY_CLOUDY, MOSTLY_CLOUDY      -> CLOUDY
            LIGHT_FOG                         -> FOG
            DRIZZLE, LIGHT_RAIN               -> RAIN
            HEAVY_RAIN                        -> RAIN
            FLURRIES, LIGHT_SNOW, HEAVY_SNOW  -> SNOW
            // The freezing kinds fall back to RAIN, but the pellet kinds below fall back to SNOW.
            FREEZING_DRIZZLE, FREEZING_RAIN,
            LIGHT_FREEZING_RAIN,
            HEAVY_FREEZING_RAIN               -> RAIN
            ICE_PELLETS, HEAVY_ICE_PELLETS,
            LIGHT_PELLETS                     -> SNOW
            THUNDERSTORM                      -> RAIN
        }
    }
}
