/*
 * Bridges a navigation destination to the gallery of likes for one post, reading the post id from
 * the back-stack entry and forwarding it with the stored controller and top-bar callback.
 */
package com.garnorex.roads.common.navigation.host

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.common.ui.user.LikeGalleryScreen

class LikeGalleryRoute(
    private val screenNavController: NavHostController,
    private val onShowScreen: (TopBarState?) -> Unit
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        val postId = backStackEntry.arguments?.getString("postId")
        LikeGalleryScreen(postId, screenNavController, onShowScreen)
    }
}
