/*
 * Bridges a navigation destination to the notification center, which takes no arguments; the
 * back-stack entry is ignored and only the constructor's top-bar callback and screen controller
 * are forwarded, by name.
 */
package com.garnorex.roads.common.navigation.host

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.notification.NotificationCenterScreen

class NotificationCenterRoute(
    private val onShowScreen: (TopBarState?) -> Unit,
    private val screenNavController: NavHostController
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        NotificationCenterScreen(
            onShowScreen = onShowScreen,
            screenNavController = screenNavController
        )
    }
}
