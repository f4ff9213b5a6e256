/*
 * Bridges a navigation destination to the notification settings screen, forwarding only the
 * top-bar callback; the back-stack entry is not read and no controller is held.
 */
package com.garnorex.roads.common.navigation.host

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.notification.NotificationSettingsScreen

class NotificationSettingsRoute(private val onShowScreen: (TopBarState?) -> Unit) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        NotificationSettingsScreen(onShowScreen = onShowScreen)
    }
}
