/*
 * Declares the modal destinations as route strings sharing the modal/ prefix; RouteGeneration's
 * route includes a {routeProposalId} placeholder.
 */
package com.garnorex.roads.common.navigation.route

import androidx.navigation.NamedNavArgument

sealed class ModalRoute(route: String, arguments: List<NamedNavArgument> = emptyList()) :
    ViewRoute(route, arguments) {
    object Hide : ModalRoute("modal/hide")

    object Test : ModalRoute("modal/test")

    object RouteGeneration: ModalRoute("modal/route_generation/{routeProposalId}")
}
