/*
 * Zero-argument callback that calls openShare with true on the given view model.
 */
package com.garnorex.roads.route.detail

internal class OpenShareLambda(
    private val routeDetailViewModel: RouteDetailViewModel
) : Function0<Unit> {

    override fun invoke() {
        routeDetailViewModel.openShare(true)
    }
}
