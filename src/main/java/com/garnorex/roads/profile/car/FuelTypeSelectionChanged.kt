/*
 * Stores the first fuel type of a selection list in shared Compose state; an empty list clears it
 * to null, and extra entries are ignored.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState
import com.garnorex.roads.profile.car.properties.CarFuelType

internal class FuelTypeSelectionChanged(private val selectedFuelType: MutableState<CarFuelType?>) :
    (List<CarFuelType>) -> Unit {
    override fun invoke(newSelectedFuelType: List<CarFuelType>) {
        selectedFuelType.value = if (newSelectedFuelType.isNotEmpty()) newSelectedFuelType[0] else null
    }
}
