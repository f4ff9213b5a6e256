/*
 * Defines a private function object that accepts a Boolean and ignores it.
 */
package com.garnorex.roads.route.editor

private object RouteWayPointEditorSheetContent5 : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
