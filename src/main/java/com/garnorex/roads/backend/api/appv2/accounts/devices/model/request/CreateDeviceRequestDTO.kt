/*
 * Registers a device from its OS details plus device id and model, none optional.
 */
package com.garnorex.roads.backend.api.appv2.accounts.devices.model.request

data class CreateDeviceRequestDTO(
        var osInfo: CreateDeviceOSInfoDTO,
        var deviceId: String,
        var deviceModel: String
)
