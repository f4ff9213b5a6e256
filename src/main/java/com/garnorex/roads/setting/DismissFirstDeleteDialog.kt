/*
 * Callable that hides the first account-deletion dialog by clearing its shared visibility flag.
 */
package com.garnorex.roads.setting

import androidx.compose.runtime.MutableState

internal class DismissFirstDeleteDialog(
    private val showFirstDeleteDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showFirstDeleteDialog.value = false
    }
}
