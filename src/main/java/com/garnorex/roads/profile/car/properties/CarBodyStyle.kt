/*
 * Lists car body styles, each tied to the string Jackson writes for it and to a localized label
 * resource.
 */
package com.garnorex.roads.profile.car.properties

import androidx.annotation.StringRes
import com.fasterxml.jackson.annotation.JsonValue
import com.garnorex.roads.R

/**
 * getValue returns the same string Jackson emits; for example, OFFROAD gives "Offroad".
 */
enum class CarBodyStyle(@JsonValue private val value: String) {
    SALOON("Saloon"),
    ESTATE("Estate"),
    COUPE("Coupe"),
    CABRIO("Cabrio"),
    OFFROAD("Offroad"),
    VAN("Van"),
    OTHER("Other");

    fun getValue(): String {
        return value
    }

    /**
     * The when has no else branch, so adding a constant fails to compile until it gets a label
     * here.
     */
    @get:StringRes
    val labelId: Int
        get() {
            return when (this) {
                SALOON -> R.string.Car_Properties_BodyStyle_Saloon
                ESTATE -> R.string.Car_Properties_BodyStyle_Estate
                COUPE -> R.string.Car_Properties_BodyStyle_Coupe
                CABRIO -> R.string.Car_Properties_BodyStyle_Cabrio
                OFFROAD -> R.string.Car_Properties_BodyStyle_Offroad
                VAN -> R.string.Car_Properties_BodyStyle_Van
                OTHER -> R.string.Car_Properties_BodyStyle_Other
            }
        }
}
