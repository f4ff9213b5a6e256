/*
 * Builds the app's navigation host as three nested graphs, one per tab, each registered under the
 * tab's route and opening on its own start screen. The callbacks given here are passed unchanged
 * into the per-tab graph builders, which add each tab's destinations. All graphs share one
 * controller, so moving between tabs and screens goes through a single back stack.
 */
package com.garnorex.roads.common.navigation.host

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.navigation

import com.garnorex.roads.ScreenTab
import com.garnorex.roads.common.navigation.route.ScreenRoute
import com.garnorex.roads.common.ui.topbar.TopBarState

@Composable
internal fun PorscheRoadsNavHost(
    screenNavController: NavHostController,
    onRestart: () -> Unit,
    onRequestNotificationPermission: () -> Boolean,
    onShowScreen: (TopBarState?) -> Unit,
    onShowSnackBar: (String, String?, ((SnackbarResult) -> Unit)?) -> Unit,
    onLocationChange: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // Enter and exit transitions are set to none, so switching destinations swaps content without
    // animation.
    NavHost(
        navController = screenNavController,
        startDestination = ScreenTab.Inspiration.route,
        modifier = modifier,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
        builder = {
            navigation(
                startDestination = ScreenRoute.Dashboard.route,
                route = ScreenTab.Inspiration.route,
                builder = {
                    dashboardNavGraph(
                        navGraphBuilder = this@navigation,
                        screenNavController = screenNavController,
                        onShowScreen = onShowScreen,
                        onLocationChange = onLocationChange,
                        onShowSnackBar = onShowSnackBar,
                        onRestart = onRestart
                    )
                }
            )

            navigation(
                startDestination = ScreenRoute.RouteExplore.route,
                route = ScreenTab.Drive.route,
                builder = {
                    routeExploreNavGraph(
                        navGraphBuilder = this@navigation,
                        screenNavController = screenNavController,
                        onShowScreen = onShowScreen
                    )
                }
            )

            navigation(
                startDestination = ScreenRoute.Groups.route,
                route = ScreenTab.Groups.route,
                builder = {
                    groupsNavGraph(
                        navGraphBuilder = this@navigation,
                        onShowScreen = onShowScreen,
                        screenNavController = screenNavController,
                        onRequestNotificationPermission = onRequestNotificationPermission
                    )
                }
            )

        }
    )
}
