package com.garnorex.roads.common.map

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material.ripple.RippleTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object DirectionsRippleTheme : RippleTheme {

    @Composable
    override fun defaultColor() = MaterialTheme.colorScheme.primary

    /**
     * Alpha follows the system dark setting but is always computed against black content, whatever
     * the primary ripple colour.
     */
    @Composable
    override fun rippleAlpha(): RippleAlpha = RippleTheme.defaultRippleAlpha(
        contentColor = Color.Black,
        lightTheme = !isSystemInDarkTheme(),
    )
}
