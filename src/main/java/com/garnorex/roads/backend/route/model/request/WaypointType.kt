package com.garnorex.roads.backend.route.model.request

import com.fasterxml.jackson.annotation.JsonValue

/**
 * Kind of waypoint, serialized as its [value].
 */
@Suppress("unused")
enum class WaypointType(@field:JsonValue val value: String) {
    /**
     * JSON carries this camel-case value, not the constant name.
     */
    PASS_BY("passBy"),

    PASS_OVER("passOver")
}
