/*
 * A function object taking no arguments that does nothing when invoked.
 */
package com.garnorex.roads.route.editor

private object NoOpAction : () -> Unit {
    override fun invoke() {}
}
