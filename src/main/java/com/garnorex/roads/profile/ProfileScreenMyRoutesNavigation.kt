/*
 * Opens the my-routes screen, but only when constructed with editable set to true; otherwise
 * invoking it does nothing.
 */
package com.garnorex.roads.profile

import androidx.navigation.NavController

import com.garnorex.roads.common.navigation.route.ScreenRoute

internal class ProfileScreenMyRoutesNavigation(
    private val editable: Boolean,
    private val screenNavController: NavController,
) : (() -> Unit) {
    override fun invoke() {
        if (editable) {
            screenNavController.navigate(ScreenRoute.MyRoutes.route)
        }
    }
}
