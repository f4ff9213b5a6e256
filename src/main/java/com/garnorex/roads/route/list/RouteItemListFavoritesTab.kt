/*
 * Returns a composable lambda for the favorites tab rather than drawing UI directly; when invoked
 * it shows the paged favorite routes in a full-size list if any are loaded, or a padded bookmarks
 * empty state otherwise.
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
import com.garnorex.roads.backend.route.model.response.ExtendedRouteResponseDTO

// region - Tab Screen Items (Favorites)

internal fun RouteItemListFavoritesTab(
    favorites: LazyPagingItems<ExtendedRouteResponseDTO>,
    onRouteItemClick: (String) -> Unit,
): @Composable () -> Unit = {
    if (favorites.itemCount > 0) {
        // Taps pass their String argument unchanged to onRouteItemClick.
        RouteItemList(
            routes = favorites,
            modifier = Modifier.fillMaxSize(),
            onRouteClick = onRouteItemClick,
        )
    } else {
        // Zero items, as before the first page loads, fall through to this view.
        RouteItemListEmptyView(
            modifier = Modifier
                .fillMaxSize()
                .padding(30.dp),
            title = stringResource(R.string.MyRoutes_Bookmarks_Empty),
            subtitle = stringResource(R.string.MyRoutes_Bookmarks_Empty_Text),
        )
    }
}

// endregion
