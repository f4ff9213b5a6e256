/*
 * Builds the default RoadsButtonColors from the theme's brand red, and callers may override any of
 * the four colors; the function must be called from a composable because its defaults read the
 * theme.
 */
package com.garnorex.roads.common.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

object RoadsButtonDefaults {
    /**
     * The disabled container is 75%-opaque white composited over brand red, giving a light tint of
     * that red, while text stays white in both states.
     */
    @Composable
    fun buttonColors(
        containerColor: Color = RoadsByPorscheTheme.colorScheme.brandRed,
        disabledContainerColor: Color = Color.White
            .copy(alpha = 0.75f)
            .compositeOver(RoadsByPorscheTheme.colorScheme.brandRed),

        textColor: Color = Color.White,
        disabledTextColor: Color = Color.White,
    ): RoadsButtonColors = RoadsButtonColors(
        containerColor, disabledContainerColor, textColor, disabledTextColor
    )
}
