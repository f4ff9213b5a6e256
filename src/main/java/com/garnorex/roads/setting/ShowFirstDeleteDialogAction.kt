/*
 * Each invocation sets the shared MutableState flag to true and never back to false.
 */
package com.garnorex.roads.setting

import androidx.compose.runtime.MutableState

internal class ShowFirstDeleteDialogAction(
    private val showFirstDeleteDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showFirstDeleteDialog.value = true
    }
}
