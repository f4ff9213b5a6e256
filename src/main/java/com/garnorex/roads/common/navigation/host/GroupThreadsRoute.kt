/*
 * Bridges a navigation destination to a group's thread list, reading only the group id from the
 * back-stack entry and forwarding it with the stored controller and top-bar callback.
 */
package com.garnorex.roads.common.navigation.host

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.groups.GroupThreadsScreen

class GroupThreadsRoute(
    private val screenNavController: NavHostController,
    private val onShowScreen: (TopBarState?) -> Unit
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val groupId = backStackEntry.arguments?.getString("groupId")
        GroupThreadsScreen(groupId, screenNavController, onShowScreen)
    }
}
