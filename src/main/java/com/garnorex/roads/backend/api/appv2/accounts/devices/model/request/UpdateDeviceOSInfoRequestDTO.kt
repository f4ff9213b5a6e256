/*
 * Updates a device's OS version and language; this request has no OS type field.
 */
package com.garnorex.roads.backend.api.appv2.accounts.devices.model.request

data class UpdateDeviceOSInfoRequestDTO(
        var version: String,
        var language: String
)
