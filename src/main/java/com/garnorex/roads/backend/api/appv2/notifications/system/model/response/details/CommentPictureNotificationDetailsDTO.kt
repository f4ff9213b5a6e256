/*
 * Wraps a picture-comment payload as COMMENT_PICTURE details, passing the type to the superclass
 * constructor, and payload stays null unless supplied.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload.PictureCommentInteractionPayloadDTO

data class CommentPictureNotificationDetailsDTO(
    var payload: PictureCommentInteractionPayloadDTO? = null
) : NotificationDetailsDTO(NotificationDetailsType.COMMENT_PICTURE)
