/*
 * Wraps a manual system notification payload and always reports SYSTEM_NOTIFICATION as its type,
 * with the payload defaulting to null.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

data class ManualSystemNotificationDetailsDTO(

        var payload: ManualSystemNotificationDetailsPayloadDTO? = null

) : NotificationDetailsDTO(
        type = NotificationDetailsType.SYSTEM_NOTIFICATION
)
