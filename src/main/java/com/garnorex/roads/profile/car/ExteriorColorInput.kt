/*
 * Stores every input string as the exterior color unchanged, including empty text.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

internal class ExteriorColorInput(
    private val selectedExteriorColor: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(input: String) {
        selectedExteriorColor.value = input
    }
}
