/*
 * Callback that takes an index, ignores it, and returns Unit.
 */
package com.garnorex.roads.route.editor

internal object RouteWayPointEditorListIndexNoOp : Function1<Int, Unit> {
    override fun invoke(p1: Int) = Unit
}
