/*
 * Function object that fills a LazyListScope with an add tile followed by one reduced-size route
 * card for each loaded paging item, each stretched to the row's height; clicks go to the two
 * callbacks.
 */
package com.garnorex.roads.route.explore

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO
import com.garnorex.roads.route.RouteItem
import com.garnorex.roads.route.RouteItemSize

private class RouteExploreSliderRow(
    private val routes: LazyPagingItems<ExtendedRouteResponseDTO>,
    private val overlap: Dp,
    private val onAddClick: () -> Unit,
    private val itemWidth: Dp,
    private val onRouteClick: (String) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        with(scope) {
            // Leading tile for adding a route, followed by the paged routes
            item {
                // The add tile takes the overlap width rather than itemWidth, so its size can
                // differ from that of the route cards.
                AddRouteItem(
                    modifier = Modifier
                        .width(overlap)
                        .fillMaxHeight(),
                    onClick = onAddClick,
                )
            }
            // Keys come from route ids, so item state follows a route when pages load or shift; an
            // index whose item is still null (a placeholder) emits nothing.
            items(count = routes.itemCount, key = routes.itemKey { it.id }) { index ->
                routes[index]?.let { route ->
                    RouteItem(
                        routeData = route,
                        modifier = Modifier
                            .width(itemWidth)
                            .fillMaxHeight(),
                        showStatusBadge = false,
                        size = RouteItemSize.REDUCED,
                        onClick = onRouteClick,
                    )
                }
            }
        }

    }
}
