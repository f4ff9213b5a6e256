/*
 * Two states for route generation progress: still loading or loaded.
 */
package com.garnorex.roads.route.generation.screen

enum class RouteGenerationLoadingState {
    LOADING, LOADED
}
