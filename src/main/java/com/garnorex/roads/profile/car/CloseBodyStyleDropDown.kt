/*
 * Hides the body style drop-down by setting its shared visibility state to false.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

internal class CloseBodyStyleDropDown(
    private val showBodyStyleDropDown: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showBodyStyleDropDown.value = false
    }
}
