/*
 * A refresh button callback that ignores its invocation and returns Unit.
 */
package com.garnorex.roads.route.generation.screen

private object RouteRefreshButtonNoOp : () -> Unit {
    override fun invoke() = Unit
}
