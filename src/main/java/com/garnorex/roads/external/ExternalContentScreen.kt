/*
 * Hosts external content, located by a nullable uri, inside the standard screen wrapper;
 * dismissing the overlay pops the navigation back stack, leaving this screen.
 */
package com.garnorex.roads.external

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.garnorex.roads.common.screen.RoadsScreen
import com.garnorex.roads.common.ui.overlay.ExternalContentOverlay
import com.garnorex.roads.common.ui.topbar.TopBarState

@Composable
fun ExternalContentScreen(uri: String?, screenNavController: NavHostController, onShowScreen: (TopBarState?) -> Unit) {
    // The top bar callback goes straight to the wrapper.
    RoadsScreen(onShowScreen = onShowScreen) {
        ExternalContentOverlay(
            uri = uri,
            onDismissRequest = {
                screenNavController.popBackStack()
            }
        )
    }
}
