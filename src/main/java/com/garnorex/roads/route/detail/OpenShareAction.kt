/*
 * No-argument callback that asks the view model to open sharing, always passing confirmed = true.
 */
package com.garnorex.roads.route.detail

internal class OpenShareAction(
    private val viewModel: RouteDetailViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.openShare(confirmed = true)
    }
}
