/*
 * Holds one flag per transition icon, all hidden by default.
 */
package com.garnorex.roads.route.generation.overlay

data class TransitionIconVisibility(
    val routeVisible: Boolean = false,
    val adjustVisible: Boolean = false,
    val tachometerVisible: Boolean = false,
    val countryRoadVisible: Boolean = false,
    val carVisible: Boolean = false
)
