/*
 * Callback that clears the selected cardinal direction by writing null into the shared Compose
 * state it wraps.
 */
package com.garnorex.roads.route.editor

import androidx.compose.runtime.MutableState
import com.garnorex.roads.common.map.CardinalDirection

internal class ClearCardinalDirectionAction(
    private val selectedCardinalDirection: MutableState<CardinalDirection?>
) : () -> Unit {

    override fun invoke() {
        selectedCardinalDirection.value = null
    }
}
