package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class ExteriorColorInput(
    private val selectedExteriorColor: MutableState<String>,
) : Lambda<Unit>(1), (String) -> Unit {
    /**
     * Every edit is stored as typed, including an empty string; nothing is trimmed.
     */
    override fun invoke(input: String) {
        selectedExteriorColor.value = input
    }
}
