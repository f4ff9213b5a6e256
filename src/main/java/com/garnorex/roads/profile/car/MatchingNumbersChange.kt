/*
 * Callback for the matching numbers checkbox that stores each checked value in the shared nullable
 * Boolean state.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

internal class MatchingNumbersChange internal constructor(
    private val selectedMatchingNumbersState: MutableState<Boolean?>
) : Function1<Boolean, Unit> {
    override fun invoke(checked: Boolean) {
        selectedMatchingNumbersState.value = checked
    }
}
