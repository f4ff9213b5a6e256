package com.garnorex.roads.common.map

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable

internal object DirectionsRippleTheme {

    /**
     * Ripple in the primary colour. Alpha follows the system dark setting but is always the one
     * for black content, whatever the primary ripple colour.
     */
    @Composable
    fun configuration(): RippleConfiguration = RippleConfiguration(
        color = MaterialTheme.colorScheme.primary,
        rippleAlpha = if (!isSystemInDarkTheme()) {
            RippleAlpha(draggedAlpha = 0.08f, focusedAlpha = 0.12f, hoveredAlpha = 0.04f, pressedAlpha = 0.12f)
        } else {
            RippleAlpha(draggedAlpha = 0.08f, focusedAlpha = 0.12f, hoveredAlpha = 0.04f, pressedAlpha = 0.10f)
        },
    )
}
