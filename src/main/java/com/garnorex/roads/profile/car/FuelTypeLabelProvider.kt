/*
 * Resolves a fuel type's labelId string resource through the Android Context to get its display
 * text.
 */
package com.garnorex.roads.profile.car

import android.content.Context
import com.garnorex.roads.profile.car.properties.CarFuelType

private class FuelTypeLabelProvider(private val context: Context) :
    (CarFuelType) -> String {
    override fun invoke(fuelType: CarFuelType): String {
        return context.getString(fuelType.labelId)
    }
}
