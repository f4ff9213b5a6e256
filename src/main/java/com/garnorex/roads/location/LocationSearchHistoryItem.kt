package com.garnorex.roads.location

/**
 * Every property has a default, so an item can be built empty and filled later.
 */
data class LocationSearchHistoryItem(
    var id: Long = 0,
    var mapboxId: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var created: Long = 0,
    var tag: SearchHistoryItemTag? = null
)
