/*
 * Defines a private, argument-free function object whose invocation has no effect.
 */
package com.garnorex.roads.route.editor

private object RouteWayPointEditorSheetContent8 : () -> Unit {
    override fun invoke() {}
}
