package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class CloseBodyStyleDropDown(
    private val showBodyStyleDropDown: MutableState<Boolean>,
) : Lambda<Unit>(0), () -> Unit {
    /**
     * This only hides the body style drop-down; calling it while hidden changes nothing.
     */
    override fun invoke() {
        showBodyStyleDropDown.value = false
    }
}
