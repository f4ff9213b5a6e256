/*
 * Draws a fixed label string as Compose Text in the theme's brand-red colour, using the footnote
 * typography made bold (weight 700) with a set line height.
 */
package com.garnorex.roads.route.editor

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

private class RouteWayPointEditorListItemIconLabel(
    private val label: String
) {

    @Composable
    operator fun invoke(itemScope: AnimatedVisibilityScope) {
        // copy keeps every other footnote attribute and replaces only the weight and line height.
        Text(
            text = label,
            color = RoadsByPorscheTheme.colorScheme.brandRed,
            style = RoadsByPorscheTheme.typography.footnote.copy(
                fontWeight = FontWeight.W700,
                lineHeight = 11.36.sp
            )
        )
    }
}
