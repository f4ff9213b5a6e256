/*
 * Text-change handler that writes each new value straight into the shared description
 * MutableState, so its readers see the edit.
 */
package com.garnorex.roads.route.generation.modal

import androidx.compose.runtime.MutableState

class RouteSaveDescriptionChange(
    private val selectedDescription: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        selectedDescription.value = newValue
    }
}
