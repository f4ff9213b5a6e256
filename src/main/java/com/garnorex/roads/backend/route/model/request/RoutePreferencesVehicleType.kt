/*
 * Lists the vehicle types allowed in route preferences; in JSON, each constant is read and written
 * as its lowercase value string.
 */
package com.garnorex.roads.backend.route.model.request

import com.fasterxml.jackson.annotation.JsonValue

enum class RoutePreferencesVehicleType(@JsonValue val value: String) {
    SPORT("sport"),
    SUV("suv"),
    CRUISE("cruise")
}
