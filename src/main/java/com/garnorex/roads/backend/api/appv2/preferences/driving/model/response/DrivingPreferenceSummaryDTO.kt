/*
 * Identifies a driving preference by id alone; the empty default lets it be built without
 * arguments.
 */
package com.garnorex.roads.backend.api.appv2.preferences.driving.model.response

data class DrivingPreferenceSummaryDTO(
    var id: String = ""
)
