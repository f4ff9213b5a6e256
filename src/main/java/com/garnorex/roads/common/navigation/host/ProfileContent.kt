/*
 * Renders the profile destination by reading four arguments from the back stack entry and handing
 * them to ProfileScreen, together with the shared controller, the top bar callback and the
 * snackbar callback. Here the snackbar callback requires a non-null action label and a non-null
 * result block.
 */
package com.garnorex.roads.common.navigation.host

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.garnorex.roads.common.ui.topbar.TopBarState
import com.garnorex.roads.profile.ProfileScreen

internal class ProfileContent(
    private val navController: NavHostController,
    private val onShowScreen: (state: TopBarState?) -> Unit,
    private val onShowSnackBar: (message: String, actionLabel: String, block: (SnackbarResult) -> Unit) -> Unit
) {

    @Composable
    fun Content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // profileId and slug are both optional strings that are null when absent, and both are
        // forwarded so the screen gets whichever was supplied.
        val profileId = backStackEntry.arguments?.getString("profileId")
        val slug = backStackEntry.arguments?.getString("slug")
        // "editable" is read as a Boolean. Bundle.getBoolean yields false for a missing or
        // differently typed key, so the elvis only covers a missing bundle.
        val editable = backStackEntry.arguments?.getBoolean("editable") ?: false
        val latLng = backStackEntry.arguments?.getString("latLng")

        ProfileScreen(
            profileId = profileId,
            slug = slug,
            editable = editable,
            latLng = latLng,
            navigator = navController,
            onShowScreen = onShowScreen,
            onShowSnackbar = onShowSnackBar
        )
    }
}
