/*
 * Another callback that ignores its invocation and returns Unit.
 */
package com.garnorex.roads.route.generation.screen

private object RouteGenerationSheetNoOp2 : () -> Unit {
    override fun invoke() = Unit
}
