/*
 * Notification details for a like on a picture comment, tagged LIKE_PICTURE_COMMENT.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload.PictureCommentInteractionPayloadDTO

/**
 * Two instances with equal payloads compare equal, since the inherited type is outside the data
 * class fields.
 */
data class LikePictureCommentNotificationDetailsDTO(
    var payload: PictureCommentInteractionPayloadDTO? = null
) : NotificationDetailsDTO(NotificationDetailsType.LIKE_PICTURE_COMMENT)
