/*
 * Draws one metric of a route card as a 15 dp icon stacked above a caption-styled label, both
 * tinted with the theme's onBackground color and centered in a column.
 */
package com.garnorex.roads.dashboard.discover

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.garnorex.roads.common.theme.RoadsByPorscheTheme

/**
 * Zeigt ein **`Icon`** und die entsprechende Beschriftung zu den Metriken innerhalb der Discover Routes Karte an.
 *
 * @param iconId Id des Icon Drawables.
 * @param label Beschriftung dieses Icons.
 */
@Composable
fun DiscoverRoutesItemMetric(@DrawableRes iconId: Int, label: String) {
    // The column wraps its children. The label with its 10 dp side padding is at least 20 dp wide,
    // which is wider than the 15 dp icon, so the label sets the width and the icon is centered
    // above it.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(7.dp),
        horizontalAlignment = Alignment.CenterHorizontally,

    ) {
        Icon(
            painter = painterResource(iconId),
            "",
            modifier = Modifier.size(15.dp),
            tint = MaterialTheme.colorScheme.onBackground
        )
        Text(
            text = label,
            modifier = Modifier.padding(horizontal = 10.dp),
            color = (MaterialTheme.colorScheme.onBackground),
            style = (RoadsByPorscheTheme.typography.caption2)
        )
    }
}
