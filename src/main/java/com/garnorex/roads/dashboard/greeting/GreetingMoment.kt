/*
 * Maps the device's local clock hour to a greeting period: hours 0–11 are morning, 12–17 daytime,
 * and 18–23 evening.
 */
package com.garnorex.roads.dashboard.greeting

import java.util.Calendar

enum class GreetingMoment {

    MORNING,
    DAY_TIME,
    EVENING,

    ; companion object {

        fun now(): GreetingMoment {
            val currentHour = Calendar
                .getInstance()
                .get(Calendar.HOUR_OF_DAY)

            return when {
                currentHour in 0..11 -> MORNING
                currentHour in 12..17 -> DAY_TIME
                else -> EVENING
            }
        }

        /**
         * True for morning and daytime. It reads the clock again, so it may disagree with an
         * earlier now() result near a boundary.
         */
        fun isDayTime(): Boolean = now() != EVENING

    }
}
