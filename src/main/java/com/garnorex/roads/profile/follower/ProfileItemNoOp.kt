/*
 * A zero-argument callback that does nothing and returns Unit.
 */
package com.garnorex.roads.profile.follower

internal object ProfileItemNoOp : () -> Unit {
    override fun invoke() = Unit
}
