package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class InteriorColorInput(
    private val selectedInteriorColor: MutableState<String>,
) : Lambda<Unit>(1), (String) -> Unit {
    /**
     * Every edit is stored as typed, including an empty string; nothing is trimmed.
     */
    override fun invoke(input: String) {
        selectedInteriorColor.value = input
    }
}
