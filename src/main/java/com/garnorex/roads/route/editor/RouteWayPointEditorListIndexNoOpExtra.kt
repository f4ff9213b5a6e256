/*
 * Accepts one index argument and does nothing, returning Unit on every call.
 */
package com.garnorex.roads.route.editor

internal object RouteWayPointEditorListIndexNoOpExtra : Function1<Int, Unit> {
    override fun invoke(p1: Int) = Unit
}
