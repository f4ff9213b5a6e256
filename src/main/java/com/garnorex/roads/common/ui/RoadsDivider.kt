/*
 * Draws a 2 dp Material 3 horizontal divider in the theme's onBackground color at 10% opacity, so
 * its tint follows the current color scheme.
 */
package com.garnorex.roads.common.ui

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RoadsDivider(
    modifier: Modifier = Modifier,
) = HorizontalDivider(
    modifier = modifier,
    thickness = 2.dp,
    color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.1f),
)
