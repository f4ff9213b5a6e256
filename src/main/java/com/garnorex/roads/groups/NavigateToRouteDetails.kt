/*
 * Opens the route details screen for a shared route, passing the id of the share's entity as the
 * single routeId parameter built through the route's withParams helper.
 */
package com.garnorex.roads.groups

import androidx.navigation.NavHostController

import com.garnorex.roads.backend.share.model.RouteShareDTO
import com.garnorex.roads.common.navigation.route.ScreenRoute

class NavigateToRouteDetails(private val screenNavController: NavHostController ) {
    operator fun invoke(share: RouteShareDTO) {
        screenNavController.navigate(
            ScreenRoute.RouteDetails.withParams(
                listOf(
                    Pair(
                        "routeId",
                        share.entity.id
                    )
                )
            )
        )
    }
}
