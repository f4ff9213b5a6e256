/*
 * Renders the route list destination. It reads nothing from the back stack entry and only forwards
 * the shared controller, under the name controller, and the top bar callback to
 * RouteItemListScreen.
 */
package com.garnorex.roads.common.navigation.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.route.list.RouteItemListScreen

internal class RouteItemListContent(
    private val navController: NavHostController,
    private val onShowScreen: (state: TopBarState?) -> Unit
) {
    @Composable
    fun Content(scope: AnimatedContentScope, it: NavBackStackEntry) {
        RouteItemListScreen(
            controller = navController,
            onShowScreen = onShowScreen
        )
    }
}
