package com.garnorex.roads.route

import androidx.annotation.DrawableRes
import com.garnorex.roads.R

/**
 * The facts a [RouteInfoItem] can show about a route.
 */
enum class RouteParameter {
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
    RouteParameter.ENVIRONMENT to RouteParameterSet(R.drawable.ic_forest, "Environment", "-")
)
