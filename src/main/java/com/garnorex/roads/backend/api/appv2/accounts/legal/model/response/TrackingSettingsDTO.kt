/*
 * Holds a tracking consent flag and its date; built with no arguments, it is not accepted and has
 * no date.
 */
package com.garnorex.roads.backend.api.appv2.accounts.legal.model.response

import java.util.Date

data class TrackingSettingsDTO(
    var acceptedDate: Date? = null,
    var accepted: Boolean = false
)
