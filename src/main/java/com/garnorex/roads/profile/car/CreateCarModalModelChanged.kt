/*
 * Writes each edit of the model field directly into the shared model state, with no filtering.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

internal class CreateCarModalModelChanged(
    private val selectedModelDelegate: MutableState<String?>
) : (String) -> Unit {
    override fun invoke(input: String) {
        selectedModelDelegate.value = input
    }
}
