package com.garnorex.roads.backend.api.appv2.accounts.devices.model.request

import com.fasterxml.jackson.annotation.JsonInclude

/**
 * This class is created like this in order to omit some settings if they are null
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class UpdateDeviceRequestDTO(
        var appInfo: UpdateAppInfoRequestDTO? = null,
        var notificationSettings: UpdateNotificationSettingsRequestDTO? = null,
        var trackingSettings: UpdateTrackingSettingsRequestDTO? = null,
        var osInfo: UpdateDeviceOSInfoRequestDTO? = null
)
