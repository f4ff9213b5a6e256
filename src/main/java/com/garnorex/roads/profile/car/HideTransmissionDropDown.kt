/*
 * Hides the transmission drop-down by writing false into the Compose visibility flag passed to it.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

private class HideTransmissionDropDown(private val showTransmissionDropDown: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        showTransmissionDropDown.value = false
    }
}
