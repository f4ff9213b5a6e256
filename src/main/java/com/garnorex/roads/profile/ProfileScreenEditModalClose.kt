/*
 * Callback that hides the profile edit modal by setting its visibility state to false.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.MutableState

internal class ProfileScreenEditModalClose(
    private val showProfileEditModal: MutableState<Boolean>,
) : (() -> Unit) {
    override fun invoke() {
        showProfileEditModal.value = false
    }
}
