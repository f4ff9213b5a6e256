package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class OpenBodyStyleDropDown(
    private val showBodyStyleDropDown: MutableState<Boolean>,
) : Lambda<Unit>(0), () -> Unit {
    /**
     * This only sets the flag; the matching close handler clears it again.
     */
    override fun invoke() {
        showBodyStyleDropDown.value = true
    }
}
