/*
 * Bridges a navigation destination to the group detail screen, passing two string arguments from
 * the back-stack entry plus the stored controller and top-bar callback.
 */
package com.garnorex.roads.common.navigation.host

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.groups.GroupDetailScreen

class GroupDetailRoute(
    private val screenNavController: NavHostController,
    private val onShowScreen: (TopBarState?) -> Unit
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // A missing bundle or key yields null, which is passed on unchanged.
        val groupId = backStackEntry.arguments?.getString("groupId")
        val slug = backStackEntry.arguments?.getString("slug")
        GroupDetailScreen(groupId, slug, screenNavController, onShowScreen)
    }
}
