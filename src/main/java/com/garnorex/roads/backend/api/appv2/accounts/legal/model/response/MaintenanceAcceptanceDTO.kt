/*
 * Pairs a maintenance id with its acceptance date; the date defaults to the moment of
 * construction.
 */
package com.garnorex.roads.backend.api.appv2.accounts.legal.model.response

import java.util.Date

data class MaintenanceAcceptanceDTO(
    var acceptedDate: Date = Date(),
    var maintenanceId: String = ""
)
