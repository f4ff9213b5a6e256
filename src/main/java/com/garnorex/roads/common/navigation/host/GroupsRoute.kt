/*
 * Bridges a navigation destination to the groups list, forwarding the top-bar callback, the screen
 * controller and a notification-permission callback that returns a Boolean.
 */
package com.garnorex.roads.common.navigation.host

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.groups.GroupsScreen

class GroupsRoute(
    private val onShowScreen: (TopBarState?) -> Unit,
    private val screenNavController: NavHostController,
    private val onRequestNotificationPermission: () -> Boolean
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // The back-stack entry is not read; every input comes from construction.
        GroupsScreen(
            onShowScreen = onShowScreen,
            screenNavController = screenNavController,
            onRequestNotificationPermission = onRequestNotificationPermission
        )
    }
}
