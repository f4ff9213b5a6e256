/*
 * Describes a navigation destination by route string and arguments, and exposes its own deep links
 * as navigation-library deep links.
 */
package com.garnorex.roads.common.navigation.route

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink

open class ViewRoute(
    val route: String,
    val arguments: List<NamedNavArgument> = emptyList(),
    private val roadsDeepLinks: List<DeepLink> = emptyList()
) : ParamPath(route) {

    /**
     * Built once on first read; each DeepLink's uri becomes a uri pattern.
     */
    val deepLinks: List<NavDeepLink> by lazy {
        roadsDeepLinks.map { navDeepLink { uriPattern = it.uri } }
    }
}
