/*
 * No-argument callback that does nothing and returns Unit when invoked.
 */
package com.garnorex.roads.route.editor

internal object RouteWayPointEditorListNoOp : Function0<Unit> {
    override fun invoke() = Unit
}
