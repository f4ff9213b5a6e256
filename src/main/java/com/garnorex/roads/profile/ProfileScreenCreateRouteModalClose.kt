/*
 * Callback that closes the create-route modal by setting its shared visibility state to false.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.MutableState

internal class ProfileScreenCreateRouteModalClose(
    private val showCreateRouteModal: MutableState<Boolean>,
) : (() -> Unit) {
    override fun invoke() {
        showCreateRouteModal.value = false
    }
}
