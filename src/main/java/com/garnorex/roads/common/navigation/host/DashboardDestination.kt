/*
 * Renders the dashboard for a back-stack entry, passing it an optional location read from the
 * entry's arguments along with the controller and callbacks.
 */
package com.garnorex.roads.common.navigation.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.garnorex.roads.common.toLocation
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.dashboard.DashboardScreen

@Composable
internal fun AnimatedContentScope.DashboardDestination(
    screenNavController: NavHostController,
    onShowScreen: (TopBarState?) -> Unit,
    onLocationChange: (String) -> Unit,
    backStackEntry: NavBackStackEntry
) {
    // Null when the entry has no arguments or no latLng string, so the screen receives no
    // location.
    val latLng = backStackEntry.arguments?.getString("latLng")?.toLocation()
    DashboardScreen(screenNavController, latLng, onShowScreen, onLocationChange)
}
