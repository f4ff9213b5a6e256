/*
 * Seasons a route can be suggested for, each with a string value.
 */
package com.garnorex.roads.backend.route.model

enum class RouteSeason(val value: String) {
    SPRING("SPRING"),
    SUMMER("SUMMER"),
    FALL("FALL"),
    WINTER("WINTER ")
}
