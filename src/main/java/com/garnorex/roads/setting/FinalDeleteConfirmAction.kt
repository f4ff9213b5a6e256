/*
 * Callable that hides the final deletion dialog first, then asks the view model to delete the
 * account.
 */
package com.garnorex.roads.setting

import androidx.compose.runtime.MutableState

internal class FinalDeleteConfirmAction(
    private val settingsViewModel: SettingsViewModel,
    private val showFinalDeleteDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showFinalDeleteDialog.value = false
        settingsViewModel.deleteAccount()
    }
}
