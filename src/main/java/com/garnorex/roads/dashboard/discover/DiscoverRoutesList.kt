/*
 * Shows a set of route search filters as a scrollable tab bar above a horizontal pager, where each
 * page lists that filter's routes in a three-row, horizontally scrolling grid fed by Paging. The
 * tab bar and the pager share one PagerState, so a tab click moves the pager. Each page asks the
 * caller for a paging flow keyed by the filter id. It then shows loading placeholders, route cards
 * or an empty notice, depending on the refresh load state and the item count. Route clicks are
 * passed out by route id.
 */
package com.garnorex.roads.dashboard.discover

import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.garnorex.roads.backend.routing.model.response.RouteEnvironmentDTO
import com.garnorex.roads.R
import com.garnorex.roads.backend.common.model.response.BackendImageId
import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO
import com.garnorex.roads.backend.search.model.response.SearchDTO
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.RoadsCircularProgressIndicator
import com.garnorex.roads.common.ui.tab.ScrollableTabBar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Renders the tabbed, paged route lists for the given filters. Filters are read by page index, so
 * page order and tab order both follow the list order, and an empty list gives a pager with no
 * pages.
 */
@Composable
fun DiscoverRoutesList(
    filters: List<SearchDTO>,
    modifier: Modifier = Modifier,
    onLoadFilterResults: (filterId: String) -> Flow<PagingData<ExtendedRouteResponseDTO>>,
    onRouteClick: (String) -> Unit,
) {
    // The page count lambda reads filters.size, so the pager follows changes to the list size.
    val pagerState = rememberPagerState(pageCount = { filters.size })
    val edgePadding = 20.dp
    // Both caches are remembered with the filters instance as key, so passing a different list
    // discards them. A page uses a cached entry when there is one and otherwise falls back to a
    // fresh value.
    val listStates = remember(filters) { mutableMapOf<Int, LazyGridState>() }
    val pagingMap = remember(filters) { mutableMapOf<String, LazyPagingItems<ExtendedRouteResponseDTO>>() }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DiscoverRoutesListTabBar(
            modifier = Modifier.fillMaxWidth(),
            filters = filters,
            pagerState = pagerState,
            edgePadding = edgePadding
        )

        // The fixed aspect ratio sets the pager height from its width. At 375 dp wide the area is
        // about 290 dp tall, which leaves three grid rows of roughly 90 dp after the 10 dp
        // vertical padding on each side. BoxWithConstraints exposes maxWidth to the pages below.
        BoxWithConstraints(
            Modifier
                .fillMaxWidth()
                .aspectRatio(1.2931f)
        ) {
            HorizontalPager(
                modifier = Modifier
                    .fillMaxSize(),
                state = pagerState
            ) { page ->
                val filterId = filters[page].id
                // When the cache has no entry, the caller is asked for a flow for this filter id,
                // and the flow is collected within this page's composition.
                val pagingItems = pagingMap[filterId] ?: onLoadFilterResults(filterId)?.collectAsLazyPagingItems()
                // rememberLazyGridState() is evaluated as the default argument on every pass, so
                // each page composition holds its own remembered grid state even when the map has
                // no entry.
                val listState = listStates.getOrDefault(page, rememberLazyGridState())

                // Starts false and is recreated whenever the page shows a different filter id.
                // Only the effect further down sets it to true.
                val isFilterEmpty = remember(filterId) { mutableStateOf(false) }

                if (pagingItems != null) {
                    // Subtracts both 20 dp edge paddings so one card column spans the visible
                    // width: a 375 dp wide pager gives 335 dp cards.
                    val registeredItemWidth = remember(maxWidth) { maxWidth - 40.dp }
                    if (isFilterEmpty.value) {
                        Box(
                            modifier = Modifier
                                .fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            FilterEmptyView(
                                label = stringResource(R.string.Dashboard_EmptyView_MoreRoutes_Empty_Text),
                                modifier = Modifier
                                    .padding(horizontal = edgePadding)
                            )
                        }
                    } else {
                        // Snapping reads the same grid state as the grid, so flings end with an
                        // item snapped into place rather than between items.
                        val snapFlingBehavior = rememberSnapFlingBehavior(SnapLayoutInfoProvider(listState))
                        LazyHorizontalGrid(
                            modifier = Modifier
                                .fillMaxSize(),
                            rows = GridCells.Fixed(3),
                            contentPadding = PaddingValues(vertical = 10.dp, horizontal = edgePadding),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            state = listState,
                            reverseLayout = false,
                            flingBehavior = snapFlingBehavior
                        ) {
                            // While the first load or a refresh is running, three fixed-width
                            // placeholders are shown instead of loaded items. In a horizontal grid
                            // with three rows, these three fill a single column.
                            if (pagingItems.loadState.refresh is LoadState.Loading) {
                                item {
                                    LoadingDiscoverRoutesItem(
                                        modifier = Modifier
                                            .width(registeredItemWidth)
                                    )
                                }
                                item {
                                    LoadingDiscoverRoutesItem(
                                        modifier = Modifier
                                            .width(registeredItemWidth)
                                    )
                                }
                                item {
                                    LoadingDiscoverRoutesItem(
                                        modifier = Modifier
                                            .width(registeredItemWidth)
                                    )
                                }

                            } else {
                                // Loaded items are shown only once the refresh is no longer
                                // loading. Items that are present are still shown if the latest
                                // refresh ended in an error.
                                if (pagingItems.itemCount > 0) {
                                    items(
                                        count = pagingItems.itemCount,
                                        // The item index is appended so repeated route ids still give unique grid keys
                                        key = { index ->
                                            pagingItems.peek(index)?.id?.let { "$it-$index" } ?: index
                                        },
                                        itemContent = { index ->
                                            val routeItem = pagingItems[index]
                                            if (routeItem != null) {
                                                // Indexing pagingItems above, unlike the peek used
                                                // for the key, lets Paging fetch further pages as
                                                // cards are reached; a null entry draws nothing.
                                                // Seconds become whole hours with halves rounded up:
                                                // 8100 s is 2.25 h and shows 2, 5400 s is 1.5 h and
                                                // shows 2, and anything under 1800 s shows 0.
                                                val drivingTime = routeItem.summary?.let {
                                                    (it.drivingTimeInSeconds / 3600.0).roundToInt()
                                                }
                                                // The score is rounded to the nearest integer, so
                                                // 7.6 becomes 8. Like the duration, it is null when
                                                // the route has no summary.
                                                val score = routeItem.summary?.let {
                                                    it.routeScore.roundToInt()
                                                }
                                                // The first picture id is used only when the list
                                                // has two or more entries. A null, empty or
                                                // one-entry list leaves the card without a picture
                                                // id.
                                                val imageId = routeItem.pictureIds?.let {
                                                    if (it.isNotEmpty()) {
                                                        if (it.size > 1) it[0] else null
                                                    } else {
                                                        null
                                                    }
                                                }

                                                // A route without a summary gets a default
                                                // RouteEnvironmentDTO for its environment, and the
                                                // click handler reports this route's id to the
                                                // caller.
                                                DiscoverRoutesItem(
                                                    modifier = Modifier
                                                        .width(registeredItemWidth),
                                                    pictureId = imageId,
                                                    title = routeItem.name,
                                                    duration = drivingTime,
                                                    score = score,
                                                    environment = routeItem.summary?.environmentRatios ?: RouteEnvironmentDTO(),
                                                    onClick = {
                                                        onRouteClick(routeItem.id)
                                                    }
                                                )
                                            }
                                        }
                                    )
                                } else if (pagingItems.loadState.refresh is LoadState.NotLoading) {
                                    // With no items and no refresh in progress or failed, this single item
                                    // only hosts the effect that sets isFilterEmpty. On the next
                                    // recomposition the page swaps the grid for FilterEmptyView,
                                    // and it stays there while this filterId's remembered flag is
                                    // kept.
                                    item {
                                        LaunchedEffect(filterId) {
                                            isFilterEmpty.value = true
                                        }
                                    }
                                }
                            }
                        }

                    }

                } else {
                    // Pages without paging items show a progress indicator centered in the full
                    // page area.
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                        RoadsCircularProgressIndicator(
                            modifier = Modifier
                                .align(Alignment.Center),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Builds the tab titles and icons from the filters and scrolls the shared pager when a tab is
 * clicked.
 */
@Composable
fun DiscoverRoutesListTabBar(
    filters: List<SearchDTO>,
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    edgePadding: Dp = 0.dp
) {
    val scope = rememberCoroutineScope()
    // A missing title text becomes an empty label, so the label list has one entry per filter, in
    // filter order.
    val labels = remember(filters) { mutableStateOf(filters.map { it.title.text.text ?: "" }) }
    // Each filter's title image id is matched against the BackendImageId entries by value. No
    // match gives null, and those nulls are dropped before the list reaches the tab bar, so the
    // icon list can be shorter than the title list.
    val icons = remember(filters) {
        mutableStateOf(filters.map { searchDTO ->
            BackendImageId.entries.firstOrNull { it.value == searchDTO.title.imageId }?.imageId
        })
    }

    ScrollableTabBar(
        modifier = modifier.fillMaxWidth(),
        titles = labels.value,
        iconIds = icons.value.filterNotNull(),
        pagerState = pagerState,
        edgePadding = edgePadding,
        onTabClick = { position ->
            scope.launch {
                // scrollToPage jumps straight to the page without animation. It is a suspending
                // call, which is why it is launched in the composition's coroutine scope.
                pagerState.scrollToPage(position)
            }
        }
    )
}

/**
 * Draws a rounded box with a thin border and centered, muted text; the route list shows it on a
 * page whose filter has no routes once loading has finished.
 */
@Composable
fun FilterEmptyView(
    label: String,
    modifier: Modifier = Modifier,
) {
    // The border uses 20% of the onBackground color in dark theme and 15% in light theme.
    val alpha = if (isSystemInDarkTheme()) 0.2f else 0.15f
    Box(
        modifier = modifier
            .border(
                width = 1.5.dp,
                color = MaterialTheme.colorScheme.onBackground.copy(alpha = alpha),
                shape = RoundedCornerShape(15.dp)
            )
            .padding(20.dp),
        contentAlignment = Alignment.Center
    ) {
        // The label uses onBackground at 40% opacity and is centered, so wrapped lines stay
        // aligned within the padded box.
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f),
            style = RoadsByPorscheTheme.typography.subHeadline,
            textAlign = TextAlign.Center
        )
    }

}
