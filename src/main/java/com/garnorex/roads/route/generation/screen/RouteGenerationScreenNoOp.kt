/*
 * A shared callback that does nothing, for handlers that need no action.
 */
package com.garnorex.roads.route.generation.screen

internal object RouteGenerationScreenNoOp : () -> Unit {
    override fun invoke() = Unit
}
