/*
 * Closes the picture delete dialog by setting its shared visibility state to false.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

internal class CarDetailPictureDeleteDismiss(
    private val showPictureDeleteDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showPictureDeleteDialog.value = false
    }
}
