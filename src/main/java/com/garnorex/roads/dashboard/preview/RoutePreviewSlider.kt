/*
 * Draws a route map with a horizontally scrolling strip of route cards laid over its lower edge.
 * Every size comes from the available width: card height, the overlap and the card width follow
 * from it. The map padding and the row's side padding both use that card width, so the route and
 * each card sit centred. The map shows the recommended proposal's polyline. The row lists that
 * proposal first, then the loaded paged region routes, and reports taps by id.
 */
package com.garnorex.roads.dashboard.preview

import android.view.Gravity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.paging.compose.LazyPagingItems
import com.mapbox.maps.plugin.logo.generated.LogoSettings
import com.garnorex.roads.backend.region.model.RouteProposalRecommendationDTO
import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO
import com.garnorex.roads.common.map.MapBoxMap
import com.garnorex.roads.common.map.MapBoxMapDefaults

@Composable
fun RoutePreviewSlider(
    proposalRecommendation: RouteProposalRecommendationDTO,
    routesForRegion: LazyPagingItems<ExtendedRouteResponseDTO>,
    modifier: Modifier = Modifier,
    onRouteOfWeekClick: (routeId: String) -> Unit = { },
    onRouteClick: (routeId: String) -> Unit = { },
) {
    BoxWithConstraints {
        // With maxWidth 360dp: routeItemSize = 360 / 1.875 = 192dp, sliderOffset = 96dp, itemWidth
        // = 192 × 1.475 = 283.2dp, itemOffset = (360 − 283.2) / 2 = 38.4dp.
        val aspectRatio = 1.875F
        val routeItemSize = remember(maxWidth) { maxWidth * (1 / aspectRatio) }
        val sliderOffset = remember(routeItemSize) { routeItemSize / 2F }
        val itemWidth = remember(routeItemSize) { routeItemSize * 1.475F }
        val itemOffset = remember(maxWidth, itemWidth) { (maxWidth - itemWidth) / 2F }
        ConstraintLayout {
            val (slider, map) = createRefs()

            // Aspect ratio handed to the map's aspectRatio modifier, so the map's height follows
            // its full width.
            val mapSize = 0.98507464F
            val polyline = proposalRecommendation.payload.proposedRoute.geometryPolyline

            BoxWithConstraints(
                modifier = Modifier.constrainAs(
                    ref = map,
                    constrainBlock = ConstrainTopToParentTop
                )
            ) {
                val routeItemWidth = itemWidth
                // Centres a card-wide viewport in the map, measured against this inner box's own
                // width.
                val offset = remember(maxWidth) { (maxWidth - routeItemWidth) / 2F }
                // The caller's modifier is applied to the map, not to the outer box. The bottom
                // padding adds sliderOffset so that the route is framed above the part the row
                // covers.
                MapBoxMap(
                    modifier
                        .fillMaxWidth(1F)
                        .aspectRatio(mapSize)
                        .clip(RoundedCornerShape(10.dp)),
                    polyline,
                    PaddingValues(
                        start = offset,
                        top = offset,
                        end = offset,
                        bottom = sliderOffset + offset
                    ),
                    // MapBoxMapOptions has no world-bounds limit, so the defaults are used.
                    options = MapBoxMapDefaults.options,
                    logoSettings = LogoSettings(
                        position = Gravity.TOP or Gravity.START
                    )
                )
            }

            // Horizontal padding of itemOffset lets the first and last cards scroll to the centre
            // of the row.
            LazyRow(
                contentPadding = PaddingValues(
                    horizontal = itemOffset
                ),
                reverseLayout = false,
                modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(slider) {
                        // The slider overlaps the lower part of the map
                        top.linkTo(map.bottom, margin = -sliderOffset)
                    }
            ) {
                // The route of the week always comes first, ahead of the paged routes.
                item {
                    RouteOfTheWeekItem(
                        dto = proposalRecommendation,
                        modifier = Modifier
                            .width(itemWidth)
                            .clickable {
                                onRouteOfWeekClick(proposalRecommendation.id)
                            }
                    )
                }

                items(
                    count = routesForRegion.itemCount
                ) { index ->
                    routesForRegion[index]?.let { item ->
                        ProposedItem(
                            dto = item,
                            modifier = Modifier
                                .width(itemWidth)
                                .clickable {
                                    onRouteClick(item.id)
                                }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Measures the content with constraints enlarged by [x] and [y] and reports a size grown by the same amounts.
 */
fun Modifier.offsetLayout(x: Dp = 0.dp, y: Dp = 0.dp): Modifier = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints.offset(x.roundToPx(), y.roundToPx()))
    // Content is measured with both bounds raised by x and y pixels. The reported size adds them
    // again, clamped to the incoming constraints. With a 200px maximum and x = 10px, the content
    // may be up to 210px wide, and the reported width is min(220, 200) = 200.
    layout(
        constraints.constrainWidth(placeable.width + x.roundToPx()),
        constraints.constrainHeight(placeable.height + y.roundToPx())
    ) {
        // Placed at the origin, so content larger than the reported size spills past the right and
        // bottom edges.
        placeable.place(0, 0)
    }
}
