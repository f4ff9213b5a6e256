/*
 * Callable that hides the logout dialog, then passes the held Context to the view model's logout.
 */
package com.garnorex.roads.setting

import android.content.Context
import androidx.compose.runtime.MutableState

internal class LogoutConfirmAction(
    private val settingsViewModel: SettingsViewModel,
    private val context: Context,
    private val showLogoutDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showLogoutDialog.value = false
        settingsViewModel.logout(context)
    }
}
