/*
 * Holds one route stop as a map point with a generated string id and a passBy flag, and picks the
 * marker drawable from theme and stop position.
 */
package com.garnorex.roads.common.map

import com.mapbox.geojson.Point
import com.garnorex.roads.R
import java.util.UUID

data class WayPoint(
    val id: String = UUID.randomUUID().toString(),
    var point: Point,
    var passBy: Boolean = false,
) {
    companion object {
        fun getIconId(isDarkTheme: Boolean, isFirst: Boolean, isLast: Boolean, passBy: Boolean): Int {
            return if (isDarkTheme) {
                // First beats last and last beats passBy, so a one-stop route shows the start icon
                // and passBy only changes middle stops.
                when {
                    isFirst -> R.drawable.ic_start_navigation_dark
                    isLast -> R.drawable.ic_poi_dark
                    passBy -> R.drawable.ic_driveby_dark
                    else -> R.drawable.ic_stopover_dark
                }
            } else {
                when {
                    isFirst -> R.drawable.ic_start_navigation_light
                    isLast -> R.drawable.ic_poi_light
                    passBy -> R.drawable.ic_driveby_light
                    else -> R.drawable.ic_stopover_light
                }
            }
        }
    }
}
