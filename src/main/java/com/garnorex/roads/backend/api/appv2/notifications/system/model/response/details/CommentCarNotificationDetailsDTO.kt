/*
 * Pairs a car-comment payload with the COMMENT_CAR detail type, which the superclass receives and
 * callers cannot change.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload.CarCommentInteractionPayloadDTO

data class CommentCarNotificationDetailsDTO(
    var payload: CarCommentInteractionPayloadDTO? = null
) : NotificationDetailsDTO(NotificationDetailsType.COMMENT_CAR)
