/*
 * Maps each transition step to a light or dark drawable and a subtitle string resource.
 */
package com.garnorex.roads.route.generation.overlay

import com.garnorex.roads.R

enum class TransitionState {
    /**
     * Declaration order is the display order, since the view model cycles by ordinal.
     */
    ROUTE, ADJUST, TACHOMETER, COUNTRY_ROAD, CAR;

    /**
     * Returns the dark drawable when isDarkTheme is true, otherwise the light one.
     */
    fun getImageId(isDarkTheme: Boolean): Int {
        return if (isDarkTheme) imageIdDark else imageId
    }

    val imageIdDark: Int
        get() = when(this) {
            ROUTE -> R.drawable.ic_route_dark
            ADJUST -> R.drawable.ic_adjust_dark
            TACHOMETER -> R.drawable.ic_tachometer_dark
            COUNTRY_ROAD -> R.drawable.ic_country_road_dark
            CAR -> R.drawable.ic_car_dark
        }

    val imageId: Int
        get() = when(this) {
            ROUTE -> R.drawable.ic_route_light
            ADJUST -> R.drawable.ic_adjust_light
            TACHOMETER -> R.drawable.ic_tachometer_light
            COUNTRY_ROAD -> R.drawable.ic_country_road_light
            CAR -> R.drawable.ic_car_light
        }

    /**
     * Subtitle numbers do not follow declaration order; for example, ROUTE uses subtitle 4, so
     * labels cannot be derived from ordinal.
     */
    val labelId: Int
        get() = when(this) {
            ROUTE -> R.string.RouteGenerator_Response_Loading_VideoSubtitle4
            ADJUST -> R.string.RouteGenerator_Response_Loading_VideoSubtitle1
            TACHOMETER -> R.string.RouteGenerator_Response_Loading_VideoSubtitle5
            COUNTRY_ROAD -> R.string.RouteGenerator_Response_Loading_VideoSubtitle2
            CAR -> R.string.RouteGenerator_Response_Loading_VideoSubtitle3
        }

}
