/*
 * Shows one labelled value: a title with a small icon beside it on a row, and a dimmer subtitle
 * beneath. Two design-time previews follow, and the dark one reuses the light one's content under
 * a night-mode configuration.
 */
package com.garnorex.roads.route.detail.preview

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

/**
 * The icon parameter must be a drawable resource id, because it is passed straight to
 * painterResource.
 */
@Composable
fun RoutePreviewEntry(
    title: String,
    subtitle: String,
    icon: Int,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.title3Regular
            )
            // The tint gives the icon the same onBackground colour as the title, so both follow
            // the active colour scheme.
            Image(
                painter = painterResource(icon),
                contentDescription = "",
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
            )
        }
        // The subtitle uses the same base colour at 40% alpha, so it stays fainter than the title
        // in either scheme.
        Text(
            text = subtitle,
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f),
            style = RoadsByPorscheTheme.typography.caption2
        )
    }
}

@Preview
@Composable
fun RoutePreviewEntryPreview() {
    RoadsByPorscheTheme {
        RoutePreviewEntry(
            title = "42 km",
            subtitle = "Streckenlänge",
            icon = R.drawable.ic_distance
        )
    }
}

@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    showBackground = true
)
@Composable
fun RoutePreviewEntryPreviewDark() {
    // Only the preview annotation differs here, and showBackground draws a backdrop behind the
    // content.
    RoutePreviewEntryPreview()
}
