/*
 * Callback that shows the invite modal by setting its shared Compose state flag to true.
 */
package com.garnorex.roads.groups

import androidx.compose.runtime.MutableState

internal class OpenInviteModalAction(private val showInviteModal: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showInviteModal.value = true
    }
}
