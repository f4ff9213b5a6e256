/*
 * Callback that opens the create-route modal by setting its shared visibility state to true.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.MutableState

internal class ProfileScreenCreateRouteModalOpen(
    private val showCreateRouteModal: MutableState<Boolean>,
) : (() -> Unit) {
    override fun invoke() {
        showCreateRouteModal.value = true
    }
}
