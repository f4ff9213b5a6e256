/*
 * Hides the group search overlay by clearing the visibility flag it shares with its caller.
 */
package com.garnorex.roads.groups

import androidx.compose.runtime.MutableState

internal class HideGroupSearchOverlay(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
