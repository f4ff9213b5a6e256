/*
 * Loading states for a route-of-the-week generation screen, including an error state.
 */
package com.garnorex.roads.route.generation.screen

enum class RouteOfTheWeekGenerationLoadingState {
    LOADING,
    LOADED,
    ERROR
}
