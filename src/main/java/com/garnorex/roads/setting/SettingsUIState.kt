/*
 * Holds busy flags for deletion and logout, plus a restart request.
 */
package com.garnorex.roads.setting

data class SettingsUIState(
    val isDeletingAccount: Boolean = false,
    val isLoggingOut: Boolean = false,
    val restartRequested: Boolean = false,
)
