/*
 * Wraps a stored route history item and fixes its type to ROUTE.
 */
package com.garnorex.roads.location

data class RouteSearchHistoryItemContainer(
    override val source: RouteSearchHistoryItem
) : SearchHistoryItemContainer(SearchType.ROUTE, source)
