/*
 * Adds or removes a like on the route currently held in Compose state, depending on the Boolean
 * passed in.
 */
package com.garnorex.roads.route.detail

import androidx.compose.runtime.State

import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO

internal class TopBarLikeLambda(
    private val routeDataDelegate: State<ExtendedRouteResponseDTO?>,
    private val routeDetailViewModel: RouteDetailViewModel
) : Function1<Boolean, Unit> {

    override fun invoke(like: Boolean) {
        if (like) {
            // The state is read at call time; while it is null, the call does nothing.
            val route = routeDataDelegate.value
            route?.let {
                routeDetailViewModel.addLike(it.id)
            }
        } else {
            val route = routeDataDelegate.value
            route?.let {
                routeDetailViewModel.removeLike(route.id)
            }
        }
    }
}
