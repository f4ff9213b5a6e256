/*
 * Lists fuel types with the string Jackson writes for each and a localized label resource, in the
 * same way as the other car property enums.
 */
package com.garnorex.roads.profile.car.properties

import androidx.annotation.StringRes
import com.fasterxml.jackson.annotation.JsonValue
import com.garnorex.roads.R

/**
 * CarFuelType enum
 */
enum class CarFuelType(@JsonValue private val value: String) {

    /**
     * The strings use camel case without underscores, so HYBRID_PETROL is sent as "HybridPetrol"
     * and NATURAL_GAS as "NaturalGas". Code that compares against getValue() must use these forms,
     * not the constant names.
     */
    PETROL("Petrol"),
    DIESEL("Diesel"),
    ELECTRIC("Electric"),
    HYBRID_PETROL("HybridPetrol"),
    HYBRID_DIESEL("HybridDiesel"),
    HYDROGEN("Hydrogen"),
    LPG("LPG"),
    NATURAL_GAS("NaturalGas"),
    ETHANOL("Ethanol"),
    OTHER("Other");

    fun getValue(): String {
        return value
    }

    @get:StringRes
    val labelId: Int
        get() {
            // Each of the ten constants maps to one label, and the when must stay exhaustive for
            // this getter to compile.
            return when (this) {
                PETROL -> R.string.Car_Properties_FuelType_Petrol
                DIESEL -> R.string.Car_Properties_FuelType_Diesel
                ELECTRIC -> R.string.Car_Properties_FuelType_Electric
                HYBRID_PETROL -> R.string.Car_Properties_FuelType_HybridPetrol
                HYBRID_DIESEL -> R.string.Car_Properties_FuelType_HybridDiesel
                HYDROGEN -> R.string.Car_Properties_FuelType_Hydrogen
                LPG -> R.string.Car_Properties_FuelType_LPG
                NATURAL_GAS -> R.string.Car_Properties_FuelType_NaturalGas
                ETHANOL -> R.string.Car_Properties_FuelType_Ethanol
                OTHER -> R.string.Car_Properties_FuelType_Other
            }
        }
}
