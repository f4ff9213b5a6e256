/*
 * Callback with the same effect as OpenThreadCreationModalAction: it sets the thread creation flag
 * to true.
 */
package com.garnorex.roads.groups

import androidx.compose.runtime.MutableState

internal class OpenThreadCreationModalAltAction(private val showThreadCreationModal: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showThreadCreationModal.value = true
    }
}
