/*
 * Stores one searched location as an ObjectBox entity: Mapbox id, coordinates, creation time and
 * an optional tag persisted as a String through SearchHistoryItemTagConverter.
 */
package com.garnorex.roads.location

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class LocationSearchHistoryItem(
    @Id var id: Long = 0,
    var mapboxId: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var created: Long = 0,
    @Convert(converter = SearchHistoryItemTagConverter::class, dbType = String::class) var tag: SearchHistoryItemTag? = null
)
