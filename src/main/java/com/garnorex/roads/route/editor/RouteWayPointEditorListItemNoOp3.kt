/*
 * Implements () -> Unit with an empty invoke, so calls do nothing.
 */
package com.garnorex.roads.route.editor

private object RouteWayPointEditorListItemNoOp3 : () -> Unit {

    override fun invoke() {
    }
}
