/*
 * Defines a private function object that takes no arguments and does nothing.
 */
package com.garnorex.roads.route.editor

private object RouteWayPointEditorSheetContent7 : () -> Unit {
    override fun invoke() {}
}
