/*
 * Shows the group search overlay by setting the visibility flag it shares with its caller to true.
 */
package com.garnorex.roads.groups

import androidx.compose.runtime.MutableState

internal class ShowGroupSearchOverlay(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
