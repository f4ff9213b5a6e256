/*
 * Navigates to the notification center by handing its screen route to the given navigation
 * controller.
 */
package com.garnorex.roads.groups

import androidx.navigation.NavController
import com.garnorex.roads.common.navigation.route.ScreenRoute

internal class NavigateToNotificationCenter(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate(route = ScreenRoute.NotificationCenter.route)
    }
}
