/*
 * Holds an export link with its request and expiry dates, all nullable and defaulting to null.
 */
package com.garnorex.roads.backend.gateway.clean.social.api.profile.response

import java.util.Date

data class ExportDataDTO(
        var exportUrl: String? = null,
        var exportExpirationDate: Date? = null,
        var exportRequestDate: Date? = null
)
