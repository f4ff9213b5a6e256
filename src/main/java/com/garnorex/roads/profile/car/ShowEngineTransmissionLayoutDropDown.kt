/*
 * Opens the engine-transmission layout drop-down by setting its Compose visibility flag to true;
 * HideEngineTransmissionLayoutDropDown resets it to false.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

private class ShowEngineTransmissionLayoutDropDown(private val showEngineTransmissionLayoutDropDown: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showEngineTransmissionLayoutDropDown.value = true
    }
}
