/*
 * Renders the data export screen for its navigation destination, giving it the shared navigation
 * controller and the callback that reports top-bar state.
 */
package com.garnorex.roads.common.navigation.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.setting.export.ExportDataScreen

@Composable
internal fun AnimatedContentScope.ExportDataDestination(
    screenNavController: NavHostController,
    onShowScreen: (TopBarState?) -> Unit,
    backStackEntry: NavBackStackEntry
) {
    ExportDataScreen(screenNavController, onShowScreen)
}
