/*
 * Hides the steering wheel position drop-down by setting its shared visibility state to false.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

internal class CloseSteeringWheelPositionDropDown(
    private val showSteeringWheelPositionDropDown: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showSteeringWheelPositionDropDown.value = false
    }
}
