/*
 * Two stateless composables for a location search screen: one shown before a query is typed, one
 * showing suggestions for a query. The empty view crossfades whenever the history changes, always
 * keeps a current-location button on top, and adds the history list below it only when entries
 * exist. The filled view shows a fallback text when suggestions are null, and otherwise a lazy
 * list whose row labels depend on each suggestion's type. Clicks are passed up through callbacks.
 */
package com.garnorex.roads.location

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.mapbox.geojson.Point
import com.garnorex.roads.R
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.button.CurrentLocationButton
import com.garnorex.roads.common.ui.search.SearchSuggestionItem

@Composable
internal fun LocationSearchEmptyView(
    history: List<SearchHistoryItemContainer>?,
    modifier: Modifier = Modifier,
    onLocationHistoryItemClick: (mapboxId: String, location: Point) -> Unit,
    onRouteHistoryItemClick: (routeId: String, name: String) -> Unit,
    onDeleteHistoryClick: () -> Unit,
    onRequestCurrentLocationClick: () -> Unit,
) {
    // Crossfade animates from the old history value to the new one, so the content reads
    // searchHistoryValue rather than history.
    Crossfade(
        targetState = history,
    ) { searchHistoryValue ->
        Column(
            modifier = modifier.fillMaxWidth(),
        ) {
            CurrentLocationButton(onClick = onRequestCurrentLocationClick)
            // Null and empty history both hide the section, which leaves only the button.
            if (!searchHistoryValue.isNullOrEmpty()) {
                SearchHistory(
                    modifier = Modifier.padding(top = 50.dp),
                    history = searchHistoryValue,
                    onLocationHistoryItemClick = onLocationHistoryItemClick,
                    onRouteHistoryItemClick = onRouteHistoryItemClick,
                    onDeleteHistoryClick = onDeleteHistoryClick,
                )
            }
        }
    }
}

@Composable
internal fun LocationSearchFilledView(
    highlight: String,
    suggestions: List<SearchSuggestionContainer>?,
    modifier: Modifier = Modifier,
    onSuggestionClick: (SearchSuggestionContainer) -> Unit,
) {
    // Only null shows the text; an empty list renders an empty LazyColumn instead.
    if (suggestions == null) {
        Text(
            text = stringResource(R.string.RouteEditor_Search_Empty_Text),
            color = MaterialTheme.colorScheme.onBackground,
            style = RoadsByPorscheTheme.typography.body,
        )
    } else {
        LazyColumn(
            modifier = modifier,
        ) {
            itemsIndexed(
                items = suggestions,
                contentType = { _, item -> item.type }
            ) { index, item ->
                val fullAddress = when (item.type) {
                    // Each cast holds only while the container's type matches its class; otherwise
                    // it throws ClassCastException.
                    SearchType.LOCATION -> (item as LocationSearchSuggestionContainer).content.fullAddress
                    SearchType.ROUTE -> (item as RouteSearchSuggestionContainer).content.name
                }

                SearchSuggestionItem(
                    highlight = highlight,
                    label = fullAddress,
                    type = item.type,
                    showDivider = index < suggestions.size - 1,
                    onClick = {
                        onSuggestionClick(item)
                    },
                )
            }
        }
    }
}
