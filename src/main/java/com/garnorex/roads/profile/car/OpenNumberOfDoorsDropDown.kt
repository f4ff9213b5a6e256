/*
 * Shows the number-of-doors drop-down by setting its shared visibility state to true.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

internal class OpenNumberOfDoorsDropDown(
    private val showNumberOfDoorsDropDown: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showNumberOfDoorsDropDown.value = true
    }
}
