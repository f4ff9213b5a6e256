/*
 * Pairs a SearchType with a history source object that subclasses narrow.
 */
package com.garnorex.roads.location

abstract class SearchHistoryItemContainer(
    val type: SearchType,
    open val source: Any
)
