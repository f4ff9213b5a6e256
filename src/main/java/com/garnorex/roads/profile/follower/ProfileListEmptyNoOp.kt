/*
 * A zero-argument callback that does nothing and returns Unit when invoked.
 */
package com.garnorex.roads.profile.follower

internal object ProfileListEmptyNoOp : () -> Unit {
    override fun invoke() = Unit
}
