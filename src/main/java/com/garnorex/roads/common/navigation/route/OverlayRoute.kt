/*
 * Declares the overlay destinations as route strings sharing the overlay/ prefix, each with no
 * arguments.
 */
package com.garnorex.roads.common.navigation.route

import androidx.navigation.NamedNavArgument

sealed class OverlayRoute(route: String, arguments: List<NamedNavArgument> = emptyList()) :
    ViewRoute(route, arguments) {
    object Hide : OverlayRoute("overlay/hide")

    object GroupSearch : OverlayRoute("overlay/group_search")
}
