/*
 * Closes the car delete dialog by setting its shared visibility state to false.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

internal class CarDetailDeleteDialogDismiss(
    private val showCarDeleteDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showCarDeleteDialog.value = false
    }
}
