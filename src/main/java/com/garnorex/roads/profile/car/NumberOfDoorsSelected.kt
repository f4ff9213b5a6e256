package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState
import com.garnorex.roads.profile.car.properties.CarNumberOfDoors
import kotlin.jvm.internal.Lambda

// Single selection: keeps the first selected item, or clears the selection when none is selected.
internal class NumberOfDoorsSelected(
    private val selectedNumberOfDoors: MutableState<CarNumberOfDoors?>,
) : Lambda<Unit>(1), (List<CarNumberOfDoors>) -> Unit {
    override fun invoke(selection: List<CarNumberOfDoors>) {
        // With several items only the first is stored; an empty list sets the value to null.
        selectedNumberOfDoors.value = if (selection.isNotEmpty()) selection[0] else null
    }
}
