/*
 * Renders the route navigation destination by passing only the top bar callback and the "polyline"
 * argument to RouteNavigationScreen; it holds no navigation controller.
 */
package com.garnorex.roads.common.navigation.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.route.navigation.RouteNavigationScreen

internal class RouteNavigationContent(
    private val onShowScreen: (state: TopBarState?) -> Unit
) {
    @Composable
    fun Content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Null when the key or the bundle is missing, and forwarded as is.
        val polyline = backStackEntry.arguments?.getString("polyline")
        RouteNavigationScreen(
            onShowScreen = onShowScreen,
            polyline = polyline
        )
    }
}
