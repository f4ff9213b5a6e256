/*
 * Groups door counts into ranges, each with the string Jackson writes for it and a localized label
 * resource.
 */
package com.garnorex.roads.profile.car.properties

import androidx.annotation.StringRes
import com.fasterxml.jackson.annotation.JsonValue
import com.garnorex.roads.R

enum class CarNumberOfDoors(@JsonValue private val value: String) {

    /**
     * The strings join the range bounds with an underscore, so TWO_OR_THREE is sent as "2_3"
     * rather than as a number.
     */
    TWO_OR_THREE("2_3"),
    FOUR_OR_FIVE("4_5"),
    SIX_OR_SEVEN("6_7"),
    OTHER("Other");

    fun getValue(): String {
        return value
    }

    @get:StringRes
    val labelId: Int
        get() {
            return when (this) {
                TWO_OR_THREE -> R.string.Car_Properties_NumberOfDoors_TwoThree
                FOUR_OR_FIVE -> R.string.Car_Properties_NumberOfDoors_FourFive
                SIX_OR_SEVEN -> R.string.Car_Properties_NumberOfDoors_SixSeven
                OTHER -> R.string.Car_Properties_NumberOfDoors_Other
            }
        }

}
