/*
 * Zero-argument callback that forwards to closeShareConfirm on the given view model.
 */
package com.garnorex.roads.route.detail

internal class CloseShareConfirmRef(
    private val routeDetailViewModel: RouteDetailViewModel
) : Function0<Unit> {

    override fun invoke() {
        routeDetailViewModel.closeShareConfirm()
    }
}
