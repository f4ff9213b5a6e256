/*
 * Hides the fuel drop-down by writing false into its shared Compose visibility flag.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

private class HideFuelDropDown(private val showFuelDropDown: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showFuelDropDown.value = false
    }
}
