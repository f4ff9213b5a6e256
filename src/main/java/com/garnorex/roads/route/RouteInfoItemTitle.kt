/*
 * Draws a route info title as plain text in the color scheme's onBackground color, using the app
 * theme's subHeadline typography style.
 */
package com.garnorex.roads.route

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

@Composable
internal fun RouteInfoItemTitle(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colorScheme.onBackground,
        style = RoadsByPorscheTheme.typography.subHeadline,
    )
}
