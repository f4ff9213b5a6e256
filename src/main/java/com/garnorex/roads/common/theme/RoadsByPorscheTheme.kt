/*
 * Sets up the app's Compose theme. One darkTheme flag picks both the Material color scheme and the
 * custom palette. The palette and typography are provided through composition locals, and the
 * content is then wrapped in MaterialTheme. An object of the same name lets composables inside
 * that tree read the current typography and custom palette.
 */
package com.garnorex.roads.common.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

private val DarkColorScheme = darkColorScheme(
    primary = Purple80,
    secondary = PurpleGrey80,
    tertiary = Pink80,
    background = BgPrimaryDark,
    surface = BgSecondaryDark,
)

private val LightColorScheme = lightColorScheme(
    primary = Purple40,
    secondary = PurpleGrey40,
    tertiary = Pink40,
    background = BgPrimaryLight,
    surface = BgSecondaryLight,
)

/**
 * Root theme of the app: provides the Material color scheme, the custom palette and the
 * RoadsTypography for the content, following the system dark mode unless a caller forces it.
 */
@Composable
fun RoadsByPorscheTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // The providers wrap MaterialTheme so content sees both the custom locals and the Material
    // scheme, and the one flag keeps them in the same mode.
    CompositionLocalProvider(
        LocalCustomColorsPalette provides if (darkTheme) OnDarkCustomColorsPalette else OnLightCustomColorsPalette,
        LocalRoadsTypography provides Typography,
    ) {
        MaterialTheme(
            colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme,
            content = content
        )
    }
}

object RoadsByPorscheTheme {

    val typography: RoadsTypography
        @Composable
        get() = LocalRoadsTypography.current

    /**
     * This returns the custom palette, not the Material ColorScheme. Outside the provider it
     * yields the all-Unspecified default.
     */
    val colorScheme: CustomColorsPalette
        @Composable
        get() = LocalCustomColorsPalette.current
}
