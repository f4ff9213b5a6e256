/*
 * Callback for the place of manufacture text field that stores every input string in the hoisted
 * state, including an empty one.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

internal class PlaceOfManufactionChange internal constructor(
    private val selectedPlaceOfManufactionState: MutableState<String?>
) : Function1<String, Unit> {
    override fun invoke(input: String) {
        selectedPlaceOfManufactionState.value = input
    }
}
