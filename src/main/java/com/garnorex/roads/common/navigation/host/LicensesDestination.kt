/*
 * Renders the licenses screen for its navigation destination; it needs no navigation controller,
 * only the callback that reports top-bar state.
 */
package com.garnorex.roads.common.navigation.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.setting.license.LicensesScreen

@Composable
internal fun AnimatedContentScope.LicensesDestination(
    onShowScreen: (TopBarState?) -> Unit,
    backStackEntry: NavBackStackEntry
) {
    LicensesScreen(onShowScreen)
}
