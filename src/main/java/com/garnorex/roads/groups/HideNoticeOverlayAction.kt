/*
 * Callback that hides the notice overlay by setting its shared Compose state flag to false.
 */
package com.garnorex.roads.groups

import androidx.compose.runtime.MutableState

internal class HideNoticeOverlayAction(private val showNoticeOverlay: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showNoticeOverlay.value = false
    }
}
