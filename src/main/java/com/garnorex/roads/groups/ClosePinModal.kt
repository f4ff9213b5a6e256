/*
 * Closes the PIN modal by setting its shared visibility flag to false.
 */
package com.garnorex.roads.groups

import androidx.compose.runtime.MutableState

internal class ClosePinModal(
    private val showPinModal: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showPinModal.value = false
    }
}
