/*
 * Opens the shared-routes screen for one group whose id is fixed at construction.
 */
package com.garnorex.roads.groups

import androidx.navigation.NavHostController

import com.garnorex.roads.common.navigation.route.ScreenRoute

class NavigateToSharedRoute(private val groupId: String?, private val screenNavController: NavHostController) {
    operator fun invoke() {
        // A null group id makes the call do nothing.
        groupId?.let {
            screenNavController.navigate(
                ScreenRoute.SharedRoutes.withParams(groupId)
            )
        }
    }
}
