/*
 * Wraps viewModel.closeEdit() as a no-argument callback object for UI handlers.
 */
package com.garnorex.roads.route.detail

internal class CloseEditAction(
    private val viewModel: RouteDetailViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.closeEdit()
    }
}
