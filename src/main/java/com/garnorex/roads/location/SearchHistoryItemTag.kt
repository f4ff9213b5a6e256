/*
 * Tags for history items; each value is the exact string the converter persists.
 */
package com.garnorex.roads.location

enum class SearchHistoryItemTag(val value: String) {
    UNKNOWN("nA"),
    NONE(""),
    DASHBOARD("dashboard"),
    ROUTE_EDITOR("round_trip"),
    ROUTE_EXPLORER("route_explorer"),
}
