/*
 * Two overloads wrap Material 3's CircularProgressIndicator in the theme's brandRed color: one
 * spins indefinitely, the other draws a determinate arc.
 */
package com.garnorex.roads.common.ui

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

@Composable
fun RoadsCircularProgressIndicator(
    modifier: Modifier = Modifier,
) = CircularProgressIndicator(
    modifier = modifier,
    color = RoadsByPorscheTheme.colorScheme.brandRed,
)

/**
 * Passes progress as the lambda Material 3 expects, where 0f draws no arc and 1f a full circle.
 */
@Composable
fun RoadsCircularProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
) = CircularProgressIndicator(
    progress = { progress },
    modifier = modifier,
    color = RoadsByPorscheTheme.colorScheme.brandRed,
)
