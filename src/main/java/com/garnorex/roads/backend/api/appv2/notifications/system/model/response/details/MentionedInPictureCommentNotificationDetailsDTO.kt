/*
 * Details of a mention in a picture comment. The type is fixed to MENTION_IN_PICTURE_COMMENT, and
 * data-class equality compares only the nullable payload.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload.PictureCommentInteractionPayloadDTO

data class MentionedInPictureCommentNotificationDetailsDTO(
    var payload: PictureCommentInteractionPayloadDTO? = null
) : NotificationDetailsDTO(
    type = NotificationDetailsType.MENTION_IN_PICTURE_COMMENT
)
