package com.garnorex.roads.location

/**
 * ROUTE is the type fixed by both the route history and route suggestion containers.
 */
enum class SearchType {
    LOCATION, ROUTE,
}
