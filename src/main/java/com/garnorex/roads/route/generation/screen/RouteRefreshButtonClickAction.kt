/*
 * Wraps a click callback and forwards each call to it unchanged.
 */
package com.garnorex.roads.route.generation.screen

private class RouteRefreshButtonClickAction(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
