/*
 * Callable that hides the create-car modal by setting its shared flag to false.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.MutableState

internal class DismissCreateCarModal(
    private val showCreateCarModal: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        showCreateCarModal.value = false
    }
}
