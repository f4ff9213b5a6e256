package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState
import com.garnorex.roads.profile.car.properties.CarNumberOfDoors

// Single selection: keeps the first selected item, or clears the selection when none is selected.
internal class NumberOfDoorsSelected(
    private val selectedNumberOfDoors: MutableState<CarNumberOfDoors?>,
) : (List<CarNumberOfDoors>) -> Unit {
    override fun invoke(selection: List<CarNumberOfDoors>) {
        // With several items only the first is stored; an empty list sets the value to null.
        selectedNumberOfDoors.value = if (selection.isNotEmpty()) selection[0] else null
    }
}
