/*
 * A () -> Unit callback whose invoke returns without doing anything.
 */
package com.garnorex.roads.route.editor

private object RouteWayPointEditorListItemIconNoOp : () -> Unit {

    override fun invoke() {
    }
}
