/*
 * Shows paged routes as a horizontal, snapping row that fills the width. BoxWithConstraints wraps
 * the row so each item, built through RouteItemContent, gets the box's constraints scope along
 * with the paging list, padding, aspect ratio and click callback.
 */
package com.garnorex.roads.profile

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey

import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO

internal class RoutesBoxContent(
    private val padding: Dp,
    private val routes: LazyPagingItems<ExtendedRouteResponseDTO>,
    private val routeItemAspectRatio: Float,
    private val onRouteClick: ((String?) -> Unit),
) {

    @Composable
    fun invoke(){
        BoxWithConstraints {
            val listState = rememberLazyListState()
            // The fling behaviour shares listState with the LazyRow below, so a fling settles with
            // an item snapped into place.
            val flingBehavior =
                rememberSnapFlingBehavior(
                    lazyListState = listState
                )

            // Horizontal content padding insets the first and last items by padding, while items
            // can still scroll into the padded area.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth(),
                state = listState,
                reverseLayout = false,
                contentPadding = PaddingValues(horizontal = padding),
                horizontalArrangement = Arrangement.spacedBy(9.dp), // distance between route items in the list
                flingBehavior = flingBehavior
            ) {
                // One slot per position counted by the paging list; keys come from RouteIdSelector
                // so item state follows its route when pages load or refresh.
                items(
                    count = routes.itemCount,
                    key = routes.itemKey(RouteIdSelector),
                ) {
                    with(
                        RouteItemContent(
                            routes,
                            this@BoxWithConstraints,
                            padding,
                            routeItemAspectRatio,
                            onRouteClick
                        )
                    ) { invoke(it) }
                }
            }
        }
    }

}
