/*
 * Holds an app's version string and installation date, both optional.
 */
package com.garnorex.roads.backend.api.appv2.accounts.devices.model.response

import java.util.Date

data class AppInfoDTO(
    var appVersion: String? = null,
    var installationDate: Date? = null
)
