/*
 * Eight compass directions, each with a bearing in degrees clockwise from north, spaced 45 degrees
 * apart from 0 to 315, and a string resource for its label on the route generator map compass.
 */
package com.garnorex.roads.common.map

import androidx.annotation.StringRes
import com.garnorex.roads.R

enum class CardinalDirection(val bearing: Double, @StringRes val label: Int) {
    NORTH(bearing = 0.0, label = R.string.RouteGenerator_Map_Compass_North),
    NORTH_EAST(bearing = 45.0, label = R.string.RouteGenerator_Map_Compass_NorthEast),
    EAST(bearing = 90.0, label = R.string.RouteGenerator_Map_Compass_East),
    SOUTH_EAST(bearing = 135.0, label = R.string.RouteGenerator_Map_Compass_SouthEast),
    SOUTH(bearing = 180.0, label = R.string.RouteGenerator_Map_Compass_South),
    SOUTH_WEST(bearing = 225.0, label = R.string.RouteGenerator_Map_Compass_SouthWest),
    WEST(bearing = 270.0, label = R.string.RouteGenerator_Map_Compass_West),
    NORTH_WEST(bearing = 315.0, label = R.string.RouteGenerator_Map_Compass_NorthWest),
}
