/*
 * Turns a link into navigation to the external content screen, passing the link to
 * ScreenRoute.ExternalContent.withUrlEncodedParams to build the route string.
 */
package com.garnorex.roads.route.explore

import androidx.navigation.NavController
import com.garnorex.roads.common.navigation.route.ScreenRoute

@JvmInline
internal value class RouteExploreExternalLink(private val screenNavController: NavController) : (String) -> Unit {
    override fun invoke(link: String) {
        screenNavController.navigate(
            route = ScreenRoute.ExternalContent.withUrlEncodedParams(link)
        )
    }
}
