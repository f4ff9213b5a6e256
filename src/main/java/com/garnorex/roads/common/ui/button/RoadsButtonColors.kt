/*
 * Holds an enabled and a disabled color for both a button's container and its text, and returns
 * whichever one the enabled flag selects as Compose State.
 */
package com.garnorex.roads.common.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

/**
 * Represents the container and text colors used in a button in different states.
 */
@Immutable
class RoadsButtonColors internal constructor(
    private val containerColor: Color,
    private val disabledContainerColor: Color,
    private val textColor: Color,
    private val disabledTextColor: Color
) {
    @Composable
    internal fun containerColor(enabled: Boolean): State<Color> {
        // rememberUpdatedState keeps the same State object across recompositions and only swaps
        // its value, so toggling enabled changes the color that readers of the State observe.
        return rememberUpdatedState(if (enabled) containerColor else disabledContainerColor)
    }

    @Composable
    internal fun textColor(enabled: Boolean): State<Color> {
        return rememberUpdatedState(if (enabled) textColor else disabledTextColor)
    }
}
