/*
 * Defines a private function object that takes two integers and does nothing.
 */
package com.garnorex.roads.route.editor

private object RouteWayPointEditorSheetContent4 : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) {}
}
