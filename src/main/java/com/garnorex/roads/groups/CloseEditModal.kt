/*
 * Closes the edit modal when invoked by clearing its shared visibility flag.
 */
package com.garnorex.roads.groups

import androidx.compose.runtime.MutableState

internal class CloseEditModal(
    private val showEditModal: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showEditModal.value = false
    }
}
