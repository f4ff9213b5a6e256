package com.garnorex.roads.route

import androidx.annotation.DrawableRes
import com.garnorex.roads.R

/**
 * The facts a [RouteInfoItem] can show about a route.
 */
enum class RouteParameter {
    SPEED,
    CURVATURE,
    ELEVATION,
    ENVIRONMENT
}

/**
 * Icon, title and the subtitle shown when no data is available for one [RouteParameter].
 */
data class RouteParameterSet(
    @DrawableRes val icon: Int,
    val title: String,
    val defaultSubtitle: String
)

val ROUTE_PARAMETER_SETS: Map<RouteParameter, RouteParameterSet> = mapOf(
    RouteParameter.SPEED to RouteParameterSet(R.drawable.ic_speed_30, "Speed", "- km/h"),
    RouteParameter.CURVATURE to RouteParameterSet(R.drawable.ic_curvy_30, "Curvature", "- %"),
    RouteParameter.ELEVATION to RouteParameterSet(R.drawable.ic_altitude, "Elevation", "- m"),
    RouteParameter.ENVIRONMENT to RouteParameterSet(R.drawable.ic_forest, "Environment", "-")
)
