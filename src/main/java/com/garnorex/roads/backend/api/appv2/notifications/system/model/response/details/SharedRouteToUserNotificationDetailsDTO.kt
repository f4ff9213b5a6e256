/*
 * Details of a route shared to a user. The type is fixed to SHARED_TO_USER, and the payload may be
 * null.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

data class SharedRouteToUserNotificationDetailsDTO(
    var payload: SharedRouteToUserNotificationDetailsPayloadDTO? = null
) : NotificationDetailsDTO(
    type = NotificationDetailsType.SHARED_TO_USER
)
