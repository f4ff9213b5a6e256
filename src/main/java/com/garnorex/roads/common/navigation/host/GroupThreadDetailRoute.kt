/*
 * Bridges a navigation destination to a group thread's detail screen, forwarding the group and
 * thread ids read from the back-stack entry with the stored controller and top-bar callback.
 */
package com.garnorex.roads.common.navigation.host

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.groups.GroupThreadDetailScreen

class GroupThreadDetailRoute(
    private val screenNavController: NavHostController,
    private val onShowScreen: (TopBarState?) -> Unit
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Either id is null when its key is absent.
        val groupId = backStackEntry.arguments?.getString("groupId")
        val threadId = backStackEntry.arguments?.getString("threadId")
        GroupThreadDetailScreen(groupId, threadId, screenNavController, onShowScreen)
    }
}
