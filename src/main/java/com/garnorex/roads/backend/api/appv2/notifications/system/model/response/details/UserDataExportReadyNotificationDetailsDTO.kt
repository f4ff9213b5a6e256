package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

/**
 * User data export is ready
 */
data class UserDataExportReadyNotificationDetailsDTO(

        /**
         * The payload
         */
        var payload: UserDataExportReadyNotificationDetailsPayloadDTO? = null

) : NotificationDetailsDTO(NotificationDetailsType.USER_DATA_EXPORT_READY)
