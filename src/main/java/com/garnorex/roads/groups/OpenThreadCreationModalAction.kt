/*
 * Callback that shows the thread creation modal by setting its shared Compose state flag to true.
 */
package com.garnorex.roads.groups

import androidx.compose.runtime.MutableState

internal class OpenThreadCreationModalAction(private val showThreadCreationModal: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showThreadCreationModal.value = true
    }
}
