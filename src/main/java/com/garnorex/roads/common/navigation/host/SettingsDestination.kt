/*
 * Renders the settings screen for its navigation destination, passing the shared controller, the
 * top-bar callback and the restart callback straight through, in that positional order.
 */
package com.garnorex.roads.common.navigation.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.setting.SettingsScreen

@Composable
internal fun AnimatedContentScope.SettingsDestination(
    screenNavController: NavHostController,
    onShowScreen: (TopBarState?) -> Unit,
    onRestart: () -> Unit,
    backStackEntry: NavBackStackEntry
) {
    SettingsScreen(screenNavController, onShowScreen, onRestart)
}
