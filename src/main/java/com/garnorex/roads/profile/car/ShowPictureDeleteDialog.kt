/*
 * Callback that opens the picture delete dialog by setting its shared visibility flag to true.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

class ShowPictureDeleteDialog(private val showPictureDeleteDialogDelegate: MutableState<Boolean>) :
    () -> Unit {

    override fun invoke() {
        showPictureDeleteDialogDelegate.value = true
    }
}
