/*
 * Holds string constants used as identifiers for GeoJSON map sources.
 */
package com.garnorex.roads.common.map

object GeoJSONSource {
    const val CIRCLE = "circle"
    const val CIRCLE_CUTOUT = "circlecutout"

    const val LINE = "line"

    const val POINT = "point"
    const val FOCUS_POINT = "focuspoint"
}
