/*
 * Hides the number-of-doors drop-down by setting its shared visibility state to false.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

internal class CloseNumberOfDoorsDropDown(
    private val showNumberOfDoorsDropDown: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showNumberOfDoorsDropDown.value = false
    }
}
