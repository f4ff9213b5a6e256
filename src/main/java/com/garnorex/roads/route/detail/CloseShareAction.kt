/*
 * Wraps viewModel.closeShare() as a no-argument callback object for UI handlers.
 */
package com.garnorex.roads.route.detail

internal class CloseShareAction(
    private val viewModel: RouteDetailViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.closeShare()
    }
}
