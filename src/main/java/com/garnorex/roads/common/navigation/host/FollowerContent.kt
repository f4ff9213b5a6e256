/*
 * Renders a profile's follower list by reading the "profileId" and "editable" arguments from the
 * back stack entry and passing them, with the shared controller and top bar callback, to
 * FollowerScreen.
 */
package com.garnorex.roads.common.navigation.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.profile.follower.FollowerScreen

internal class FollowerContent(
    private val navController: NavHostController,
    private val onShowScreen: (state: TopBarState?) -> Unit
) {
    @Composable
    fun Content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Null when the bundle or the key is missing; FollowerScreen receives that null as is.
        val profileId = backStackEntry.arguments?.getString("profileId")
        // "editable" is a Boolean argument that defaults to false; the elvis only covers a missing
        // bundle.
        val editable = backStackEntry.arguments?.getBoolean("editable") ?: false

        FollowerScreen(
            profileId = profileId,
            editable = editable,
            screenNavController = navController,
            onShowScreen = onShowScreen
        )
    }
}
