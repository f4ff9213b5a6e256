/*
 * A toggle callback that ignores the checked value and does nothing.
 */
package com.garnorex.roads.profile.follower

internal object StateToggleNoOp: (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) = Unit
}
