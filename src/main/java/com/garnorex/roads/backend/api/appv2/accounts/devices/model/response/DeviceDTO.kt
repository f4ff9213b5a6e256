/*
 * Bundles a device's id with optional app, notification, tracking and OS details; id defaults to
 * an empty string, the rest to null.
 */
package com.garnorex.roads.backend.api.appv2.accounts.devices.model.response

import com.garnorex.roads.backend.api.appv2.accounts.legal.model.response.TrackingSettingsDTO

data class DeviceDTO(
    var id: String = "",
    var appInfo: AppInfoDTO? = null,
    var notificationSettings: NotificationSettingsDTO? = null,
    var trackingSettings: TrackingSettingsDTO? = null,
    var osInfo: DeviceOSInfoDTO? = null
)
