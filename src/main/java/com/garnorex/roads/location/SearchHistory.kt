/*
 * Draws the recent-search list: a header row with a title and a tappable delete label, followed by
 * a lazily built column of fixed-height buttons. Each entry's SearchType decides the container
 * cast, the icon, the text and which callback fires. Location entries show the address from their
 * resolved SearchResult and report its id and coordinate. Route entries show their stored name and
 * report routeId and name. The caller owns the list and all effects, since every tap only forwards
 * data to a callback.
 */
package com.garnorex.roads.location

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.garnorex.roads.R
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.mapbox.geojson.Point
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.button.HollowButton

internal val locationHistoryIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_poi_region),
        contentDescription = ""
    )
}

/**
 * Pads the navigation icon by 5 dp on both left and right, 10 dp wider overall; locationHistoryIcon has no
 * padding.
 */
internal val routeHistoryIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_start_navigation_light),
        contentDescription = "",
        modifier = Modifier
            .padding(horizontal = 5.dp)
    )
}

@Composable
fun SearchHistory(
    history: List<SearchHistoryItemContainer>,
    modifier: Modifier = Modifier,
    onLocationHistoryItemClick: (String, Point) -> Unit,
    onRouteHistoryItemClick: (String, String) -> Unit,
    onDeleteHistoryClick: () -> Unit
) {
    // The 10 dp spacing separates the header row from the list; the list uses the same gap between
    // its buttons.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.Dashboard_LocationSelection_LastUsed_Title),
                color = MaterialTheme.colorScheme.onBackground,
                style = RoadsByPorscheTheme.typography.subHeadlineBold
            )

            // Tapping only calls onDeleteHistoryClick, so any clearing of history and refreshing
            // of the list must happen in the caller.
            Text(
                text = stringResource(id = R.string.Location_Search_Section_Header_History_Button),
                modifier = Modifier.clickable {
                    onDeleteHistoryClick()
                },
                color = RoadsByPorscheTheme.colorScheme.brandRed,
                style = RoadsByPorscheTheme.typography.subHeadline
            )
        }

        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Key combines the entry type with the id of its stored source
            items(
                history,
                key = { item ->
                    when (item.type) {
                        // For example, a location with id 7 keys as "LOCATION7" and a route with
                        // id 7 as "ROUTE7", so equal ids across the two stores do not collide.
                        // Lazy lists reject duplicate keys.
                        SearchType.LOCATION -> item.type.name + (item as LocationSearchHistoryItemContainer).source.id
                        SearchType.ROUTE -> item.type.name + (item as RouteSearchHistoryItemContainer).source.id
                    }
                }
            ) { item ->
                when (item.type) {
                    // A null content emits nothing for this entry, although its key is still
                    // registered.
                    SearchType.LOCATION -> {
                        (item as LocationSearchHistoryItemContainer).content?.let {
                            HollowButton(
                                locationHistoryIcon,
                                text = it.run {
                                    buildString {
                                        // When fullAddress is missing, the text falls back to
                                        // parts of the address: place "Lyon", region "Auvergne"
                                        // and country "France" give "Lyon, Auvergne, France". If
                                        // fullAddress is empty and every part is null, the button
                                        // text is empty.
                                        if (!fullAddress.isNullOrEmpty()) {
                                            append(fullAddress)
                                        } else {
                                            // This inner it is the place string and shadows the
                                            // SearchResult only inside this let.
                                            address?.place?.let {
                                                append("$it, ")
                                            }
                                            address?.region?.let {
                                                append("$it, ")
                                            }
                                            address?.country?.let {
                                                append(it)
                                            }
                                        }
                                    }
                                },
                                modifier = Modifier.height(50.dp)
                            ) {
                                // Here it is the SearchResult again, because the click lambda lies
                                // outside buildString, so its id and coordinate are passed on.
                                onLocationHistoryItemClick(it.id, it.coordinate)
                            }
                        }
                    }

                    // Route entries read only the stored source and need no resolved content, so
                    // every route entry draws a button.
                    SearchType.ROUTE -> {
                        (item as RouteSearchHistoryItemContainer).source.let {
                            HollowButton(
                                routeHistoryIcon,
                                text = it.name,
                                modifier = Modifier.height(50.dp)
                            ) {
                                // Reports the stored routeId together with the displayed name.
                                onRouteHistoryItemClick(it.routeId, it.name)
                            }
                        }
                    }
                }
            }
        }
    }
}
