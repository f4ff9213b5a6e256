package com.garnorex.roads.common.navigation.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.profile.follower.FollowerScreen

internal class FollowerContent(
    private val navController: NavHostController,
    private val onShowScreen: (state: TopBarState) -> Unit
) {
    @Composable
    fun Content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        val profileId = backStackEntry.arguments?.getString("profileId")
        // "editable" travels as a string, not a Boolean. It falls back to "false" when absent, and
        // toBoolean treats only a case-insensitive "true" as true.
        val editable = backStackEntry.arguments?.getString("editable", "false") ?: "false"

        FollowerScreen(
            profileId = profileId,
            editable = editable.toBoolean(),
            navigator = navController,
            onShowScreen = onShowScreen
        )
    }
}
