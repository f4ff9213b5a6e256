/*
 * Callback that hides the action dropdown by setting its shared visibility flag to false.
 */
package com.garnorex.roads.common.comment

import androidx.compose.runtime.MutableState

internal class CloseActionDropdown(private val showActionDropdown: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showActionDropdown.value = false
    }
}
