package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import java.util.Date

/**
 * Payload
 */
class UserDataExportReadyNotificationDetailsPayloadDTO : NotificationDetailsPayload {

    /**
     * Download information
     */
    var download: DownloadInfo? = null

    /**
     * The date of the export
     */
    var exportDate: Date? = null

    /**
     * Information about the download
     */
    data class DownloadInfo(

            /**
             * The download URL
             */
            var url: String? = null,

            /**
             * The download expiration datetime
             */
            var expiration: Date? = null

    )

}
