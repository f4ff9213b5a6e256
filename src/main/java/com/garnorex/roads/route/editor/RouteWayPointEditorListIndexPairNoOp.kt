/*
 * Callback that takes two indices, ignores both, and returns Unit.
 */
package com.garnorex.roads.route.editor

internal object RouteWayPointEditorListIndexPairNoOp : Function2<Int, Int, Unit> {
    override fun invoke(p1: Int, p2: Int) = Unit
}
