/*
 * Returns a composable lambda for the shared-with-me tab that shows grouped route items in a
 * full-size grouped list when any exist, or a padded empty state otherwise.
 */
package com.garnorex.roads.route.list

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.garnorex.roads.R

/**
 * A null groupedRoutes is handled the same way as an empty one.
 */
internal fun RouteItemListSharedTab(
    groupedRoutes: LazyPagingItems<GroupedRouteItemData>?,
    onRouteItemClick: (String) -> Unit,
): @Composable () -> Unit = {
    if (groupedRoutes != null && groupedRoutes.itemCount > 0) {
        GroupedRouteItemList(
            items = groupedRoutes,
            modifier = Modifier.fillMaxSize(),
            onRouteClick = onRouteItemClick,
        )
    } else {
        // This view shows for both null and zero-item input, with the same 30dp padding as the
        // favorites empty state.
        RouteItemListEmptyView(
            modifier = Modifier
                .fillMaxSize()
                .padding(30.dp),
            title = stringResource(R.string.MyRoutes_SharedWithMe_Empty_Title),
            subtitle = stringResource(R.string.MyRoutes_SharedWithMe_Empty_Text),
        )
    }
}
