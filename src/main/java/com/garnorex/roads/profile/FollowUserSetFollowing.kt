/*
 * Callback that sets the shared following state to true when given true; a false argument leaves
 * it untouched.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.MutableState

internal class FollowUserSetFollowing(private val following: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(isFollowing: Boolean) {
        if (isFollowing) {
            following.value = true
        }
    }
}
