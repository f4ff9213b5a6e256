package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState
import com.garnorex.roads.profile.car.properties.CarSteeringWheelPosition

// Single selection: keeps the first selected item, or clears the selection when none is selected.
internal class SteeringWheelPositionSelected(
    private val selectedSteeringWheelPosition: MutableState<CarSteeringWheelPosition?>,
) : (List<CarSteeringWheelPosition>) -> Unit {
    override fun invoke(selection: List<CarSteeringWheelPosition>) {
        // An empty list clears the position to null. With two or more items, only the one at index
        // 0 is kept.
        selectedSteeringWheelPosition.value = if (selection.isNotEmpty()) selection[0] else null
    }
}
