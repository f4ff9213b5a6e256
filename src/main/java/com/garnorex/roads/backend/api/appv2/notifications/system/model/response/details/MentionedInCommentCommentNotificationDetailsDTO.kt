/*
 * Tags a comment-on-comment interaction payload with MENTION_IN_COMMENT_COMMENT, passed up to the
 * base details class; the payload may be null.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload.CommentCommentInteractionPayloadDTO

data class MentionedInCommentCommentNotificationDetailsDTO(

        var payload: CommentCommentInteractionPayloadDTO? = null

) : NotificationDetailsDTO(
        type = NotificationDetailsType.MENTION_IN_COMMENT_COMMENT
)
