/*
 * Pairs a stored location history entry with its Mapbox SearchResult, which may be null;
 * SearchHistory then draws no button for it.
 */
package com.garnorex.roads.location

import com.mapbox.search.result.SearchResult

data class LocationSearchHistoryItemContainer(
    override val source: LocationSearchHistoryItem,
    var content: SearchResult? = null
) : SearchHistoryItemContainer(SearchType.LOCATION, source)
