/*
 * Defines a private function object that accepts one integer and ignores it.
 */
package com.garnorex.roads.route.editor

private object RouteWayPointEditorSheetContent6 : (Int) -> Unit {
    override fun invoke(p1: Int) {}
}
