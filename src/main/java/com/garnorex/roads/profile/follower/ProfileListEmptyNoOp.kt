package com.garnorex.roads.profile.follower

/**
 * Shared empty callback for the empty-list action.
 */
private object ProfileListEmptyNoOp : () -> Unit {
    override fun invoke() = Unit
}
