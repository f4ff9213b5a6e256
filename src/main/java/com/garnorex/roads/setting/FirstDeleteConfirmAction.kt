/*
 * Callable that moves the two-step deletion confirmation forward by hiding the first dialog and
 * showing the final one.
 */
package com.garnorex.roads.setting

import androidx.compose.runtime.MutableState

internal class FirstDeleteConfirmAction(
    private val showFirstDeleteDialog: MutableState<Boolean>,
    private val showFinalDeleteDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showFirstDeleteDialog.value = false
        showFinalDeleteDialog.value = true
    }
}
