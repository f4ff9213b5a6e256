/*
 * Notification details for a like on a car, tagged LIKE_CAR.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload.CarInteractionPayloadDTO

/**
 * Only payload enters the generated equals, hashCode and toString; the inherited type does not.
 */
data class LikeCarNotificationDetailsDTO(
    var payload: CarInteractionPayloadDTO? = null
) : NotificationDetailsDTO(NotificationDetailsType.LIKE_CAR)
