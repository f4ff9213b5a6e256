/*
 * ObjectBox entity recording one route search; id 0 lets ObjectBox assign a new id on put, and the
 * tag is stored as a string through SearchHistoryItemTagConverter.
 */
package com.garnorex.roads.location

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class RouteSearchHistoryItem(
    @Id var id: Long = 0,
    var routeId: String = "",
    var name: String = "",
    var created: Long = 0,
    @Convert(converter = SearchHistoryItemTagConverter::class, dbType = String::class) var tag: SearchHistoryItemTag? = null,
)
