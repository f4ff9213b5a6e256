/*
 * Notification details for a like on a car comment, holding its interaction payload.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload.CarCommentInteractionPayloadDTO

/**
 * Payload defaults to null, so an instance can be built with no arguments.
 */
data class LikeCarCommentNotificationDetailsDTO(
    var payload: CarCommentInteractionPayloadDTO? = null
) : NotificationDetailsDTO(NotificationDetailsType.LIKE_CAR_COMMENT)
