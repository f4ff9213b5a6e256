/*
 * Callable that hides the final account-deletion dialog by clearing its shared visibility flag.
 */
package com.garnorex.roads.setting

import androidx.compose.runtime.MutableState

internal class DismissFinalDeleteDialog(
    private val showFinalDeleteDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showFinalDeleteDialog.value = false
    }
}
