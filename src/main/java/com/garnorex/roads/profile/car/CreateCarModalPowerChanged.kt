/*
 * Keeps only the digits of power input and stores them in a non-null string state when ten or
 * fewer remain.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

private class CreateCarModalPowerChanged(
    private val selectedPowerLabelDelegate: MutableState<String>
) : (String) -> Unit {
    override fun invoke(input: String) {
        // For example, "150 hp" stores "150".
        if (input.replace("\\D".toRegex(), "").length <= 10) {
            selectedPowerLabelDelegate.value = input.replace("\\D".toRegex(), "")
        }
    }
}
