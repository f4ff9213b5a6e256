/*
 * Handles a click on a route in the slider by navigating to the route details screen, using the
 * route id as the route parameter.
 */
package com.garnorex.roads.route.explore

import androidx.navigation.NavController
import com.garnorex.roads.common.navigation.route.ScreenRoute

@JvmInline
internal value class RouteExploreRouteSelect(private val screenNavController: NavController) : (String) -> Unit {
    /**
     * The id goes unchanged into ScreenRoute.RouteDetails.withParams, which builds the destination
     * string for the NavController.
     */
    override fun invoke(routeId: String) {
        screenNavController.navigate(
            route = ScreenRoute.RouteDetails.withParams(routeId)
        )
    }
}
