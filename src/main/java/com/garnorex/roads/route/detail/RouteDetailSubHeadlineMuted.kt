/*
 * Returns a composable factory for a muted sub-headline, with the same typography as
 * RouteDetailSubHeadline but onBackground drawn at 40% alpha.
 */
package com.garnorex.roads.route.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

/**
 * Sits closer to the content above than the regular sub-headline does: 10 dp on top instead of 20
 * dp, none below, and horizontalPadding on both sides.
 */
internal fun RouteDetailSubHeadlineMuted(
    horizontalPadding: Dp
): @Composable (String) -> Unit = { text ->
    Text(
        text = text,
        modifier = Modifier.padding(
            start = horizontalPadding,
            top = 10.dp,
            end = horizontalPadding
        ),
        color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f),
        style = RoadsByPorscheTheme.typography.subHeadline
    )
}
