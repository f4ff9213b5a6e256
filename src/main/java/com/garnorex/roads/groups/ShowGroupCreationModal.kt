/*
 * Shows the group creation modal by setting the visibility flag it shares with its caller to true.
 */
package com.garnorex.roads.groups

import androidx.compose.runtime.MutableState

internal class ShowGroupCreationModal(
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
