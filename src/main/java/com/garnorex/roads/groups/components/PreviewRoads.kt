package com.garnorex.roads.groups.components

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

/**
 * Previews the annotated composable in light mode.
 */
@Preview(name = "Light", showBackground = true)
annotation class PreviewRoads

/**
 * Previews the annotated composable in dark mode.
 */
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class PreviewRoadsDark
