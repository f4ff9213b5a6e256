/*
 * Opens the follower screen for the profile currently held in state, passing its id and the
 * editable flag as text.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.State
import androidx.navigation.NavController

import com.garnorex.roads.backend.profile.model.response.ExtendedAppProfileResponseDTO
import com.garnorex.roads.common.navigation.route.ScreenRoute

internal class ProfileScreenFollowerNavigation(
    private val profile: State<ExtendedAppProfileResponseDTO?>,
    private val screenNavController: NavController,
    private val editable: Boolean,
) : (() -> Unit) {
    override fun invoke() {
        // If the profile or its id is still null, nothing is navigated and the call is silently
        // ignored.
        profile.value?.id?.let {
            screenNavController.navigate(ScreenRoute.Follower.withParams(it, editable.toString()))
        }
    }
}
