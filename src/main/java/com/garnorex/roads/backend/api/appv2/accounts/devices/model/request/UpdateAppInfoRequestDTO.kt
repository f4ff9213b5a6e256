/*
 * Carries the app version and installation date used when updating a device.
 */
package com.garnorex.roads.backend.api.appv2.accounts.devices.model.request

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

/**
 * The installation date is read and written as UTC text with milliseconds and a numeric zone
 * offset.
 */
data class UpdateAppInfoRequestDTO(
    var appVersion: String,
    @JsonProperty("installationDate")
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd'T'HH:mm:ss.SSSZ", timezone = "UTC")
    var installationDate: Date
)
