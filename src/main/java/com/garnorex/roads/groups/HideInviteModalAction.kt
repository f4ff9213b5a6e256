/*
 * Callback that closes the invite modal by setting its shared Compose state flag to false.
 */
package com.garnorex.roads.groups

import androidx.compose.runtime.MutableState

internal class HideInviteModalAction(private val showInviteModal: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showInviteModal.value = false
    }
}
