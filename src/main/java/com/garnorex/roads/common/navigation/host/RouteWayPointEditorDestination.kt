/*
 * Renders the waypoint editor for a back-stack entry, passing two string arguments, latLng and
 * points, to the screen along with the controller and top-bar callback.
 */
package com.garnorex.roads.common.navigation.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.route.editor.RouteWayPointEditorScreen

@Composable
internal fun AnimatedContentScope.RouteWayPointEditorDestination(
    screenNavController: NavHostController,
    onShowScreen: (TopBarState?) -> Unit,
    backStackEntry: NavBackStackEntry
) {
    // Both are passed on as raw strings, unlike the dashboard, which converts latLng; either is
    // null when the entry lacks it.
    val latLng = backStackEntry.arguments?.getString("latLng")
    val points = backStackEntry.arguments?.getString("points")

    RouteWayPointEditorScreen(
        latLng = latLng,
        points = points,
        screenNavController = screenNavController,
        onShowScreen = onShowScreen
    )
}
