/*
 * Callback that hides the thread creation modal by setting its shared Compose state flag to false.
 */
package com.garnorex.roads.groups

import androidx.compose.runtime.MutableState

internal class HideThreadCreationModalAction(private val showThreadCreationModal: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showThreadCreationModal.value = false
    }
}
