/*
 * Wraps a comment-on-comment payload as COMMENT_COMMENT details, and generated equality compares
 * payload only, since the type lives in the superclass.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload.CommentCommentInteractionPayloadDTO

data class CommentCommentNotificationDetailsDTO(
    var payload: CommentCommentInteractionPayloadDTO? = null
) : NotificationDetailsDTO(NotificationDetailsType.COMMENT_COMMENT)
