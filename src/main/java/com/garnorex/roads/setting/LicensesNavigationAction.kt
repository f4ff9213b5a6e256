/*
 * Wraps navigation as a no-argument function object: each invocation navigates the given
 * controller to the licenses route.
 */
package com.garnorex.roads.setting

import androidx.navigation.NavController

import com.garnorex.roads.common.navigation.route.ScreenRoute

internal class LicensesNavigationAction(
    private val screenNavController: NavController,
) : () -> Unit {
    override fun invoke() {
        screenNavController.navigate(ScreenRoute.Licenses.route)
    }
}
