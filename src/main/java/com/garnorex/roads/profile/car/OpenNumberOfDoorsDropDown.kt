package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class OpenNumberOfDoorsDropDown(
    private val showNumberOfDoorsDropDown: MutableState<Boolean>,
) : Lambda<Unit>(0), () -> Unit {
    /**
     * This only sets the flag; CloseNumberOfDoorsDropDown clears it again.
     */
    override fun invoke() {
        showNumberOfDoorsDropDown.value = true
    }
}
