/*
 * Callback that hides the driving preference modal by setting its visibility state to false.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.MutableState

internal class ProfileScreenDrivingPrefModalClose(
    private val showDrivingPrefModal: MutableState<Boolean>,
) : (() -> Unit) {
    override fun invoke() {
        showDrivingPrefModal.value = false
    }
}
