/*
 * Filters text typed for engine displacement down to its digits and writes the result into shared
 * Compose state, refusing any edit whose digit count exceeds ten.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

private class EngineDisplacementInput(private val selectedEngineDisplacementLabel: MutableState<String>) :
    (String) -> Unit {
    override fun invoke(newEngineDisplacementLabel: String) {
        // Keep only digits, at most 10 of them
        if(newEngineDisplacementLabel.replace("\\D".toRegex(), "").length <= 10){
            selectedEngineDisplacementLabel.value =
                newEngineDisplacementLabel.replace("\\D".toRegex(), "")
        }
    }
}
