/*
 * Lists the kinds of map target a view can be centered on.
 */
package com.garnorex.roads.common.map

enum class CenterTarget {
    POINT,
    FOCUS_POINT,
    LOCATION_POINT,
    LINE_STRING,
    WAY_POINTS_LINE_STRING,
    POI_LINE_STRING,
}
