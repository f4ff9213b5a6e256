/*
 * Review states of a route, each paired with its own name as value.
 */
package com.garnorex.roads.backend.route.model

enum class RouteStatus(val value: String) {
    APPROVED("APPROVED"),
    REVIEW("REVIEW"),
    DRAFT("DRAFT")
}
