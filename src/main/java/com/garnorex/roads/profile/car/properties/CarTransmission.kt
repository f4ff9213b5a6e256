/*
 * Lists transmission types with the string Jackson writes for each and a localized label resource.
 */
package com.garnorex.roads.profile.car.properties

import androidx.annotation.StringRes
import com.fasterxml.jackson.annotation.JsonValue
import com.garnorex.roads.R

/**
 * CarTransmission enum
 */
enum class CarTransmission(@JsonValue private val value: String) {

    AUTOMATIC("Automatic"),
    MANUAL("Manual"),
    OTHER("Other");

    fun getValue(): String {
        return value
    }

    @get:StringRes
    val labelId: Int
        get() {
            // Labels come from string resources, so the text shown for AUTOMATIC follows the
            // current locale while getValue() stays "Automatic".
            return when (this) {
                AUTOMATIC -> R.string.Car_Properties_Transmission_Automatic
                MANUAL -> R.string.Car_Properties_Transmission_Manual
                OTHER -> R.string.Car_Properties_Transmission_Other
            }
        }

}
