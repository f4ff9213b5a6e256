/*
 * Gives a new device's OS type, version and language, all required and without defaults.
 */
package com.garnorex.roads.backend.api.appv2.accounts.devices.model.request

import com.garnorex.roads.backend.api.appv2.accounts.devices.model.response.DeviceOSType

data class CreateDeviceOSInfoDTO(
        var type: DeviceOSType,
        var version: String,
        var language: String
)
