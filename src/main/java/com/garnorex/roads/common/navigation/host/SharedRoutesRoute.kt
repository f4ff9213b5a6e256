/*
 * Bridges a navigation destination to the routes shared in a group, reading the group id from the
 * back-stack entry, null if absent, and forwarding it with the stored controller and top-bar
 * callback.
 */
package com.garnorex.roads.common.navigation.host

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.groups.SharedRoutesScreen

class SharedRoutesRoute(
    private val screenNavController: NavHostController,
    private val onShowScreen: (TopBarState?) -> Unit
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val groupId = backStackEntry.arguments?.getString("groupId")
        SharedRoutesScreen(groupId, screenNavController, onShowScreen)
    }
}
