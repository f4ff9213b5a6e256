/*
 * Click callback that passes the inverse of the current following state to the handler, without
 * changing that state itself.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.MutableState

internal class FollowToggleClick(
    private val onFollowUserClick: (Boolean) -> Unit,
    private val following: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onFollowUserClick(!following.value)
    }
}
