/*
 * Closes the engine-transmission layout drop-down by setting its Compose visibility flag to false;
 * ShowEngineTransmissionLayoutDropDown sets such a flag true.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

private class HideEngineTransmissionLayoutDropDown(private val showEngineTransmissionLayoutDropDown: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showEngineTransmissionLayoutDropDown.value = false
    }
}
