/*
 * Callable that hides the logout dialog by clearing its shared visibility flag.
 */
package com.garnorex.roads.setting

import androidx.compose.runtime.MutableState

internal class DismissLogoutDialog(
    private val showLogoutDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showLogoutDialog.value = false
    }
}
