/*
 * Renders the image destination by passing the "imageId" and "imageUri" arguments, the shared
 * controller and the top bar callback to ImageScreen.
 */
package com.garnorex.roads.common.navigation.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.image.ImageScreen

internal class ImageContent(
    private val navController: NavHostController,
    private val onShowScreen: (state: TopBarState?) -> Unit
) {
    @Composable
    fun Content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Each argument is read on its own, so either may be null, since getString yields null for
        // an absent key or a missing bundle; both values reach the screen unchanged.
        val imageId = backStackEntry.arguments?.getString("imageId")
        val imageUri = backStackEntry.arguments?.getString("imageUri")

        ImageScreen(
            imageId = imageId,
            imageUri = imageUri,
            screenNavController = navController,
            onShowScreen = onShowScreen,
        )
    }
}
