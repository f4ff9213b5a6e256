package com.garnorex.roads.common.theme

import androidx.compose.runtime.Composable

/**
 * Getters read composition locals, so they work only during composition and return the nearest
 * provided value.
 */
object RoadsByPorscheTheme {

    val typography: RoadsTypography
        @Composable
        get() = LocalRoadsTypography.current

    val colorScheme: CustomColorsPalette
        @Composable
        get() = LocalCustomColorsPalette.current
}
