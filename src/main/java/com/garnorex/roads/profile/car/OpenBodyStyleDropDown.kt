/*
 * Shows the body style drop-down by setting its shared visibility state to true.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

internal class OpenBodyStyleDropDown(
    private val showBodyStyleDropDown: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showBodyStyleDropDown.value = true
    }
}
