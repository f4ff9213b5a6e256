/*
 * Opens the transmission dropdown by writing true into the shared visibility flag it was built
 * with.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

private class CreateCarModalTransmissionDropDownOpen(
    private val showTransmissionDropDownDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showTransmissionDropDownDelegate.value = true
    }
}
