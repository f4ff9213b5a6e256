package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class OpenSteeringWheelPositionDropDown(
    private val showSteeringWheelPositionDropDown: MutableState<Boolean>,
) : Lambda<Unit>(0), () -> Unit {
    /**
     * This only sets the flag; the matching close handler clears it again.
     */
    override fun invoke() {
        showSteeringWheelPositionDropDown.value = true
    }
}
