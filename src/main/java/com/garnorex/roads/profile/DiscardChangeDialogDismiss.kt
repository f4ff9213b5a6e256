/*
 * Callback object that hides the discard-change dialog by writing false into the shared state it
 * holds.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.MutableState

internal class DiscardChangeDialogDismiss(
    private val showDiscardChangeDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showDiscardChangeDialog.value = false
    }
}
