/*
 * A no-argument callback that navigates the held NavController to the notification settings route,
 * pushing it onto the back stack.
 */
package com.garnorex.roads.notification

import androidx.navigation.NavController
import com.garnorex.roads.common.navigation.route.ScreenRoute

internal class NavigateToNotificationSettings(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() = navController.navigate(route = ScreenRoute.NotificationSettings.route)
}
