package com.garnorex.roads.location

/**
 * Every property has a default, so the class also gets a no-argument constructor.
 */
data class RouteSearchHistoryItem(
    var id: Long = 0,
    var routeId: String = "",
    var name: String = "",
    var created: Long = 0,
    var tag: SearchHistoryItemTag? = null,
)
