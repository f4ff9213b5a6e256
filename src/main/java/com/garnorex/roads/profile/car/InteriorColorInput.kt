/*
 * Stores every input string as the interior color unchanged, including empty text.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

internal class InteriorColorInput(
    private val selectedInteriorColor: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(input: String) {
        selectedInteriorColor.value = input
    }
}
