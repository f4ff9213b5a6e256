/*
 * Runs a follow request when toggled is true and an unfollow request otherwise. Loading is set to
 * true before the suspend call and back to false afterwards. The following state takes the
 * requested value only when the call returns true; otherwise it keeps its old value.
 */
package com.garnorex.roads.profile.follower

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class ProfileToggleChange(
    private val toggled: Boolean,
    private val onFollow: suspend (String) -> Boolean,
    private val profileId: String,
    private val onUnfollow: suspend (String) -> Boolean,
    private val isLoading: MutableState<Boolean>,
    private val isFollowing: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        isLoading.value = true
        val success = if (!toggled) {
            onUnfollow(profileId)
        } else {
            onFollow(profileId)
        }
        if (success) {
            isFollowing.value = toggled
        }
        isLoading.value = false
    }
}
