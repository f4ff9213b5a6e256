/*
 * Details of a route shared to a group. The type is fixed to SHARED_TO_GROUP, and the payload may
 * be null.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

data class SharedRouteToGroupNotificationDetailsDTO(
    var payload: SharedRouteToGroupNotificationDetailsPayloadDTO? = null
) : NotificationDetailsDTO(
    type = NotificationDetailsType.SHARED_TO_GROUP
)
