/*
 * Renders the story destination by passing the shared controller, the "storyId" argument and the
 * top bar callback to StoryScreen.
 */
package com.garnorex.roads.common.navigation.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.dashboard.story.StoryScreen

internal class StoryContent(
    private val navController: NavHostController,
    private val onShowScreen: (state: TopBarState?) -> Unit
) {
    @Composable
    fun Content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val storyId = backStackEntry.arguments?.getString("storyId")
        // The arguments are positional here, so their order must match StoryScreen's parameters:
        // controller, then id, then callback.
        StoryScreen(navController, storyId, onShowScreen)
    }
}
