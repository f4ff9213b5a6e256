/*
 * Returns a composable factory that renders a sub-headline in the theme's onBackground color with
 * the app theme's subHeadline typography.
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
 * Padding is fixed once per factory call, while the text is supplied on each use: 20 dp on top,
 * none below, horizontalPadding on both sides.
 */
internal fun RouteDetailSubHeadline(
    horizontalPadding: Dp
): @Composable (String) -> Unit = { text ->
    Text(
        text = text,
        modifier = Modifier.padding(
            start = horizontalPadding,
            top = 20.dp,
            end = horizontalPadding
        ),
        color = MaterialTheme.colorScheme.onBackground,
        style = RoadsByPorscheTheme.typography.subHeadline
    )
}
