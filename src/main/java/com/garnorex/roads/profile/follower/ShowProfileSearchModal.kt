/*
 * A callback that sets the shared search-modal Boolean state to true each time it is invoked.
 */
package com.garnorex.roads.profile.follower

import androidx.compose.runtime.MutableState

internal class ShowProfileSearchModal(private val showProfileSearchModal: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        showProfileSearchModal.value = true
    }
}
