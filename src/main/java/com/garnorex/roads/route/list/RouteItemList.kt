/*
 * Shows a paged list of routes as a lazily composed, vertically scrolling column of full-width
 * route cards, each 1.333 times as wide as it is tall. Items are read by index from a
 * LazyPagingItems handle as they scroll into view, and taps are passed to the caller's callback.
 * The previews build an in-memory paged list, so the column renders without a backend.
 */
package com.garnorex.roads.route.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey

import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.route.RouteItem

import kotlinx.coroutines.flow.flowOf

@Composable
fun RouteItemList(
    routes: LazyPagingItems<ExtendedRouteResponseDTO>,
    modifier: Modifier = Modifier,
    onRouteClick: (route: String) -> Unit,
) {

    LazyColumn (
        modifier = modifier,
        contentPadding = PaddingValues(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.spacedBy(30.dp)
    ) {
        // Each row's key is the route id, so Compose keeps a row's state with the same route when
        // pages shift; LazyColumn requires unique keys, so two routes with the same id would fail.
        items(
            count = routes.itemCount,
            key = routes.itemKey { route -> route.id }
        ) { index ->
            val routeDTO = routes[index]
            // Indexing returns null for a placeholder slot whose page has not loaded yet, and such
            // a slot draws nothing.
            routeDTO?.let {
                RouteItem(
                    routeData = it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1.333F),
                    onClick = onRouteClick
                )
            }
        }
    }
}

@Preview
@Composable
fun RouteItemListPreview() {
    // This builds ten routes with ids "0" to "9" and names "Route 0" to "Route 9".
    val routes = (0 until 10).map {
        ExtendedRouteResponseDTO().apply {
            id = it.toString()
            name = "Route $it"
        }
    }
    // PagingData.from wraps the fixed list, so all ten items appear at once with no paging source.
    val items = flowOf(PagingData.from(routes)).collectAsLazyPagingItems()

    RoadsByPorscheTheme {
        RouteItemList(
            routes = items,
            onRouteClick = { }
        )
    }
}

@Preview
@Composable
fun RouteItemListPreviewDark() {
    // This calls the light preview, so it shows the same ten routes.
    RouteItemListPreview()
}
