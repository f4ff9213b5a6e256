/*
 * Accepts an Int index when invoked and ignores it, doing nothing.
 */
package com.garnorex.roads.route.editor

private object NoOpIndexChangeCallback : (Int) -> Unit {
    override fun invoke(index: Int) {}
}
