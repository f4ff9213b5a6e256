package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState
import com.garnorex.roads.profile.car.properties.CarBodyStyle

// Single selection: keeps the first selected item, or clears the selection when none is selected.
internal class BodyStyleSelected(
    private val selectedBodyStyle: MutableState<CarBodyStyle?>,
) : (List<CarBodyStyle>) -> Unit {
    override fun invoke(selection: List<CarBodyStyle>) {
        // An empty list clears the style to null; with several items only the first is kept.
        selectedBodyStyle.value = if (selection.isNotEmpty()) selection[0] else null
    }
}
