/*
 * Shows route seasons as a horizontal strip of white icons on a rounded background whose fill
 * follows the system dark theme. Each season maps to its own drawable, and thin dividers appear
 * only between neighbouring icons. Two previews render a two-season strip, the second in night
 * mode.
 */
package com.garnorex.roads.route.detail.preview

import android.content.res.Configuration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import com.garnorex.roads.backend.route.model.RouteSeason

@Composable
fun RoutePreviewSeasons(seasons: List<RouteSeason>, modifier: Modifier = Modifier) {
    // The surface is drawn even for an empty list, which leaves just the rounded background with
    // no icons.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(5.dp),
        color = if (isSystemInDarkTheme()) Color(0xFF4E4E4E) else Color(0xFFC7C7C7)
    ) {
        LazyRow(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The index is used only to decide whether a divider follows this icon.
            itemsIndexed(seasons) { i, season ->
                val icon = when (season) {
                    // This when has no else branch, so any new RouteSeason value must get an icon
                    // here before the code compiles.
                    RouteSeason.SPRING -> R.drawable.ic_spring
                    RouteSeason.SUMMER -> R.drawable.ic_summer
                    RouteSeason.FALL -> R.drawable.ic_fall
                    RouteSeason.WINTER -> R.drawable.ic_winter
                }

                Icon(
                    painter = painterResource(icon),
                    contentDescription = "",
                    modifier = Modifier
                        .size(30.dp),
                    tint = Color.White
                )

                // A divider follows every item except the last. For SPRING, SUMMER the lastIndex
                // is 1, so only index 0 gets one, giving icon, divider, icon.
                if (i < seasons.lastIndex) {
                    VerticalDivider(
                        modifier = Modifier
                            .padding(horizontal = 2.dp)
                            .height(21.dp)
                            .width(1.dp),
                        thickness = 1.dp,
                        color = Color.White.copy(alpha = 0.2f),
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun RoutePreviewSeasonsPreview() {
    RoutePreviewSeasons(
        listOf(
            RouteSeason.SPRING,
            RouteSeason.SUMMER
        )
    )
}

@Preview(
    showBackground = true,
    name = "GL Card - Dark UI",
    uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL
)
@Composable
fun RoutePreviewSeasonsPreviewDark() {
    // The night uiMode on this annotation makes isSystemInDarkTheme return true, so the same
    // content shows on the dark background.
    RoutePreviewSeasonsPreview()
}
