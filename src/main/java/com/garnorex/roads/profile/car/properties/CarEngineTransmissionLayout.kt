/*
 * Lists drive layouts with the string Jackson writes for each and a localized label resource; only
 * OTHER has a string that differs from its constant name.
 */
package com.garnorex.roads.profile.car.properties

import androidx.annotation.StringRes
import com.fasterxml.jackson.annotation.JsonValue
import com.garnorex.roads.R

enum class CarEngineTransmissionLayout(@JsonValue private val value: String) {

    FWD("FWD"),
    RWD("RWD"),
    AWD("AWD"),
    OTHER("Other");

    fun getValue(): String {
        return value
    }

    /**
     * The when covers all four constants, so a new one needs a branch here before the code
     * compiles.
     */
    @get:StringRes
    val labelId: Int
        get() {
            return when (this) {
                FWD -> R.string.Car_Properties_EngineTransmissionLayout_FWD
                RWD -> R.string.Car_Properties_EngineTransmissionLayout_RWD
                AWD -> R.string.Car_Properties_EngineTransmissionLayout_AWD
                OTHER -> R.string.Car_Properties_EngineTransmissionLayout_Other
            }
        }

}
