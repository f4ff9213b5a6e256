/*
 * Ties the image identifier strings carried in backend responses to Android drawable resources.
 * Each constant holds its wire string in value; imageId picks the light-theme drawable for the
 * constant, and imageIdDark starts from that light drawable and swaps in a dark one where a pair
 * exists. Callers read value when matching backend data and imageId or imageIdDark when rendering.
 */
package com.garnorex.roads.backend.common.model.response

import com.garnorex.roads.R

/**
 * value is the string the backend uses, and it does not always follow the constant name, so
 * matching backend data must compare against value rather than name.
 */
enum class BackendImageId(val value: String) {
    SUN("sun"),
    TARGET("target"),

    ROUTE_PRESET_CURVY("route-preset-curvy"),
    ROUTE_PRESET_PLUS("route-preset-plus"),
    ROUTE_PRESET_SUN("route-preset-sun"),
    ROUTE_PRESET_TIME("route-preset-time"),
    ROUTE_PRESET_TOUR("route-preset-tour"),
    /**
     * Name and wire string differ here: a backend string route-preset-speed resolves to
     * ROUTE_PRESET_FAST_TOUR.
     */
    ROUTE_PRESET_FAST_TOUR("route-preset-speed"),
    ROUTE_PRESET_UP_DOWN("route-preset-updown"),

    ROUTES_FILTER_POPULAR("routes-filter-popular"),
    ROUTES_FILTER_CURVIEST("routes-filter-curviest"),
    ROUTES_FILTER_LATEST("routes-filter-latest"),
    ROUTES_FILTER_MOST_DRIVEN("routes-filter-mostdriven"),
    ROUTES_FILTER_ENTOURAGE("routes-filter-entourage"),
    ROUTES_FILTER_SHORT("routes-filter-short"),

    GROUP_CATEGORY_GENERAL("group-category-general"),
    GROUP_CATEGORY_TOGETHER("group-category-together"),
    GROUP_CATEGORY_PICTURES("group-category-pictures"),
    GROUP_CATEGORY_OTHER("group-category-other"),

    /**
     * Each driving preference has a separate profile variant with its own string and its own
     * drawable.
     */
    DRIVING_PREFERENCE_BALANCED("driving-preference-balanced"),
    DRIVING_PREFERENCE_BALANCED_PROFILE("driving-preference-balanced-profile"),
    DRIVING_PREFERENCE_SPEEDY("driving-preference-speedy"),
    DRIVING_PREFERENCE_SPEEDY_PROFILE("driving-preference-speedy-profile"),
    DRIVING_PREFERENCE_CURVY("driving-preference-curvy"),
    DRIVING_PREFERENCE_CURVY_PROFILE("driving-preference-curvy-profile"),
    ;

    /**
     * Because this when is an expression over the enum it must be exhaustive, so a new constant
     * does not compile until it gets a branch here.
     */
    val imageId: Int
        get() = when (this) {
            SUN -> TODO()
            TARGET -> TODO()
            ROUTE_PRESET_CURVY -> R.drawable.ic_route_preset_curvy_light
            ROUTE_PRESET_PLUS -> R.drawable.ic_route_preset_plus_light
            ROUTE_PRESET_SUN -> R.drawable.ic_route_preset_sun_light
            ROUTE_PRESET_TIME -> R.drawable.ic_route_preset_time_light
            ROUTE_PRESET_TOUR -> R.drawable.ic_route_preset_tour_light
            ROUTE_PRESET_FAST_TOUR -> R.drawable.ic_routen_preset_fast_tour_light
            ROUTE_PRESET_UP_DOWN -> R.drawable.ic_routen_preset_up_and_down_light
            ROUTES_FILTER_POPULAR -> R.drawable.ic_like
            ROUTES_FILTER_CURVIEST -> R.drawable.ic_curvy_30
            ROUTES_FILTER_LATEST -> R.drawable.ic_latest
            ROUTES_FILTER_MOST_DRIVEN -> R.drawable.ic_star
            ROUTES_FILTER_ENTOURAGE -> R.drawable.ic_user_group
            ROUTES_FILTER_SHORT -> R.drawable.ic_stoppwatch
            GROUP_CATEGORY_GENERAL -> R.drawable.ic_thread
            GROUP_CATEGORY_TOGETHER -> R.drawable.ic_getting_together
            GROUP_CATEGORY_PICTURES -> R.drawable.ic_image_group_gallery
            GROUP_CATEGORY_OTHER -> R.drawable.ic_other
            DRIVING_PREFERENCE_BALANCED -> R.drawable.driving_preference_balanced
            DRIVING_PREFERENCE_BALANCED_PROFILE -> R.drawable.driving_preference_balanced_profile
            DRIVING_PREFERENCE_SPEEDY -> R.drawable.driving_preference_speedy
            DRIVING_PREFERENCE_SPEEDY_PROFILE -> R.drawable.driving_preference_speedy_profile
            DRIVING_PREFERENCE_CURVY -> R.drawable.driving_preference_curvy
            DRIVING_PREFERENCE_CURVY_PROFILE -> R.drawable.driving_preference_curvy_profile
        }

    // Only route presets have dark variants; all other images are reused as is.
    val imageIdDark: Int
        get() = when (val lightId = imageId) {
            // Matching is on resource ids, so a new light preset drawable needs its own branch to
            // get a dark one; for example ROUTE_PRESET_TIME gives ic_route_preset_time_light and
            // then ic_route_preset_time_dark, while ROUTES_FILTER_LATEST falls to else and keeps
            // ic_latest.
            R.drawable.ic_route_preset_curvy_light -> R.drawable.ic_route_preset_curvy_dark
            R.drawable.ic_route_preset_plus_light -> R.drawable.ic_route_preset_plus_dark
            R.drawable.ic_route_preset_sun_light -> R.drawable.ic_route_preset_sun_dark
            R.drawable.ic_route_preset_time_light -> R.drawable.ic_route_preset_time_dark
            R.drawable.ic_route_preset_tour_light -> R.drawable.ic_route_preset_tour_dark
            R.drawable.ic_routen_preset_fast_tour_light -> R.drawable.ic_routen_preset_fast_tour_dark
            R.drawable.ic_routen_preset_up_and_down_light -> R.drawable.ic_routen_preset_up_and_down_dark
            else -> lightId
        }
}
