/*
 * Keeps only the digits of mileage input and stores them when ten or fewer remain.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

internal class CreateCarModalMileageChanged(
    private val selectedMileageLabelDelegate: MutableState<String?>
) : (String) -> Unit {
    override fun invoke(input: String) {
        // For example, "1a2b3" stores "123", while an eleven-digit result keeps the old value.
        if (input.replace("\\D".toRegex(), "").length <= 10) {
            selectedMileageLabelDelegate.value = input.replace("\\D".toRegex(), "")
        }
    }
}
