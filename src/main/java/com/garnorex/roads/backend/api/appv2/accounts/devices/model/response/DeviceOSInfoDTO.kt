/*
 * Describes a device's operating system by type, version and language, all nullable.
 */
package com.garnorex.roads.backend.api.appv2.accounts.devices.model.response

data class DeviceOSInfoDTO(
    var type: DeviceOSType? = null,
    var version: String? = null,
    var language: String? = null
)
