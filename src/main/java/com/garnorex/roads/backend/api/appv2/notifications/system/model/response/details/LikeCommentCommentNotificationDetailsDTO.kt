/*
 * Notification details for a like on a comment's comment, tagged LIKE_COMMENT_COMMENT.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload.CommentCommentInteractionPayloadDTO

/**
 * Payload stays null until set, and as a var it can be reassigned after construction.
 */
data class LikeCommentCommentNotificationDetailsDTO(
    var payload: CommentCommentInteractionPayloadDTO? = null
) : NotificationDetailsDTO(NotificationDetailsType.LIKE_COMMENT_COMMENT)
