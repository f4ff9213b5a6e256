/*
 * Carries a reply-level group post comment payload and maps it to MENTION_IN_GROUP_POST_REPLY, so
 * this class's type differs from the group post comment one.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload.GroupPostCommentCommentInteractionPayloadDTO

data class MentionedInGroupPostCommentCommentNotificationDetailsDTO(

        var payload: GroupPostCommentCommentInteractionPayloadDTO? = null

) : NotificationDetailsDTO(
        type = NotificationDetailsType.MENTION_IN_GROUP_POST_REPLY
)
