/*
 * A function object that takes an Int index and ignores it.
 */
package com.garnorex.roads.route.editor

private object NoOpIndexCallback : (Int) -> Unit {
    override fun invoke(index: Int) {}
}
