/*
 * Renders the route detail destination by passing the "routeId" and "slug" arguments, the shared
 * controller and both callbacks to RouteItemDetailScreen. Unlike the profile host, its snackbar
 * callback accepts a null action label and a null result block.
 */
package com.garnorex.roads.common.navigation.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.route.detail.RouteItemDetailScreen

internal class RouteDetailContent(
    private val navController: NavHostController,
    private val onShowScreen: (state: TopBarState?) -> Unit,
    private val onShowSnackBar: (message: String, actionLabel: String?, block: ((SnackbarResult) -> Unit)?) -> Unit
) {
    @Composable
    fun Content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Either identifier is null when its key is absent, and both are forwarded unchanged.
        val routeId = backStackEntry.arguments?.getString("routeId")
        val slug = backStackEntry.arguments?.getString("slug")

        RouteItemDetailScreen(
            routeId = routeId,
            slug = slug,
            screenNavController = navController,
            onShowScreen = onShowScreen,
            onShowSnackBar = onShowSnackBar
        )
    }
}
