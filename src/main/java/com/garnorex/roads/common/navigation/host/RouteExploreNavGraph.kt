/*
 * Registers the route-explore destination on a navigation graph builder. The class captures the
 * screen controller and top-bar callback. Invoking it adds one composable under
 * ScreenRoute.RouteExplore.route, whose content renders the explore screen with those values. The
 * top-level function builds the class and invokes it in one call.
 */
package com.garnorex.roads.common.navigation.host

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.garnorex.roads.common.navigation.route.ScreenRoute
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.route.explore.RouteExploreScreen

class RouteExploreNavGraph(
    private val screenNavController: NavHostController,
    private val onShowScreen: (TopBarState?) -> Unit
) {
    operator fun invoke(navigation: NavGraphBuilder) {
        navigation.composable(route = ScreenRoute.RouteExplore.route) {
            RouteExploreScreen(
                screenNavController = screenNavController,
                onShowScreen = onShowScreen
            )
        }
    }
}

/**
 * Registers the Drive tab's destinations on the given builder.
 */
fun routeExploreNavGraph(
    navGraphBuilder: NavGraphBuilder,
    screenNavController: NavHostController,
    onShowScreen: (TopBarState?) -> Unit
) = RouteExploreNavGraph(screenNavController, onShowScreen)(navGraphBuilder)
