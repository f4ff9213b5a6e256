/*
 * Renders the external content destination by passing the back stack entry's "uri" argument, the
 * shared navigation controller and the top bar callback to ExternalContentScreen.
 */
package com.garnorex.roads.common.navigation.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.external.ExternalContentScreen

internal class ExternalContentContent(
    private val navController: NavHostController,
    private val onShowScreen: (state: TopBarState?) -> Unit
) {
    @Composable
    fun Content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Null when the entry has no arguments or no "uri" key; the screen receives that null
        // unchanged.
        val uri = backStackEntry.arguments?.getString("uri")

        ExternalContentScreen(
            uri = uri,
            screenNavController = navController,
            onShowScreen = onShowScreen
        )
    }
}
