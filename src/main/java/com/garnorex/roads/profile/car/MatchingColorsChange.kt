/*
 * Callback for the matching colors checkbox that stores each checked value in the shared nullable
 * Boolean state.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

internal class MatchingColorsChange internal constructor(
    private val selectedMatchingColorsState: MutableState<Boolean?>
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        selectedMatchingColorsState.value = checked
    }
}
