/*
 * Draws a tappable route card: a rounded, shadowed surface whose upper part shows the route
 * polyline on a map, with an optional season badge in its corner, and whose lower strip shows
 * length and duration through RouteShortInfo. A transparent box laid over the whole card takes the
 * clicks, so taps on the map or the text all reach onClick. When onClick is null, the overlay's
 * clickable is disabled.
 */
package com.garnorex.roads.route.detail.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.garnorex.roads.backend.route.model.RouteSeason
import com.garnorex.roads.common.map.MapBoxMap
import com.garnorex.roads.route.RouteShortInfo

@Composable
fun RoutePreview(
    length: Int,
    duration: Int,
    polyline: String,
    modifier: Modifier = Modifier,
    seasons: List<RouteSeason>? = null,
    onClick: (() -> Unit)? = null,
) {
    // Height follows width at 455/465, so a card 465dp wide is 455dp tall. Surface stacks its
    // children, so the trailing overlay Box lies over the Column.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(465f / 455f),
        shape = RoundedCornerShape(10.dp),
        shadowElevation = 5.dp,
        color = MaterialTheme.colorScheme.surface,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The map area takes 325/455 of the card's height. In the 465dp example that is 325dp,
            // which leaves 130dp for the info strip.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(325f / 455f),
                contentAlignment = Alignment.TopStart
            ) {
                MapBoxMap(
                    modifier = Modifier.fillMaxSize(),
                    polyline = polyline,
                    mapPadding = PaddingValues(
                        horizontal = 22.dp,
                        vertical = 44.dp
                    )
                )
                // A null list hides the badge, but an empty list still draws RoutePreviewSeasons.
                // Because it is placed after the map in the Box, it draws on top of the map.
                if (seasons != null) {
                    RoutePreviewSeasons(
                        seasons = seasons,
                        modifier = Modifier.padding(start = 15.dp, top = 15.dp)
                    )
                }
            }
            // Here fillMaxHeight fills only what the Column has left after the map Box, which is
            // the 130/455 share.
            RouteShortInfo(
                length = length,
                duration = duration,
                modifier = Modifier
                    .padding(start = 20.dp)
                    .fillMaxHeight(),
            )
        }
        // Transparent overlay that catches clicks over the whole preview
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .fillMaxSize()
                .background(Color.White.copy(alpha = 0f), RoundedCornerShape(10.dp))
                .clickable(enabled = onClick != null, onClick = { onClick?.invoke() })
        )
    }
}
