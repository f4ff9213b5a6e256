/*
 * Lists steering wheel positions with the string Jackson writes for each and a localized label
 * resource.
 */
package com.garnorex.roads.profile.car.properties

import androidx.annotation.StringRes
import com.fasterxml.jackson.annotation.JsonValue
import com.garnorex.roads.R

enum class CarSteeringWheelPosition(@JsonValue private val value: String) {

    LHD("LHD"),
    RHD("RHD"),
    OTHER("Other");

    fun getValue(): String {
        return value
    }

    @get:StringRes
    val labelId: Int
        get() {
            // There is no else branch, so a new constant must get a label here or compilation
            // fails.
            return when (this) {
                LHD -> R.string.Car_Properties_SteeringWheelPosition_LHD
                RHD -> R.string.Car_Properties_SteeringWheelPosition_RHD
                OTHER -> R.string.Car_Properties_SteeringWheelPosition_Other
            }
        }

}
