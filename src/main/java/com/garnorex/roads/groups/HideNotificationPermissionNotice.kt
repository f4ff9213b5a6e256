/*
 * Hides the notification permission notice by setting its shared state flag to false.
 */
package com.garnorex.roads.groups

import androidx.compose.runtime.MutableState

internal class HideNotificationPermissionNotice(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
