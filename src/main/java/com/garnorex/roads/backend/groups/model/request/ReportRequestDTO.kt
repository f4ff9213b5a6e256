/*
 * Request body carrying the reason text a caller gives with a report.
 */
package com.garnorex.roads.backend.groups.model.request

data class ReportRequestDTO(
    var reason: String
)
