/*
 * Opens the fuel drop-down by setting its shared Compose visibility flag to true.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

private class ShowFuelDropDown(private val showFuelDropDown: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showFuelDropDown.value = true
    }
}
