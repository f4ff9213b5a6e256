/*
 * A callback that does nothing when invoked and returns Unit.
 */
package com.garnorex.roads.route.generation.screen

private object RouteGenerationSheetNoOp1 : () -> Unit {
    override fun invoke() = Unit
}
