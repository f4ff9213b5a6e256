/*
 * Zero-argument callback that forwards to closeGroupNotify on the given view model.
 */
package com.garnorex.roads.route.detail

internal class CloseGroupNotifyRef(
    private val routeDetailViewModel: RouteDetailViewModel
) : Function0<Unit> {

    override fun invoke() {
        routeDetailViewModel.closeGroupNotify()
    }
}
