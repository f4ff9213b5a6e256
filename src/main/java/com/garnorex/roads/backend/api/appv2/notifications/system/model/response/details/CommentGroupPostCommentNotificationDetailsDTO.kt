/*
 * Tags a group-post comment-reply payload with NEW_GROUP_POST_REPLY, and the type is fixed in the
 * superclass call, so only payload varies between instances.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload.GroupPostCommentCommentInteractionPayloadDTO

data class CommentGroupPostCommentNotificationDetailsDTO(
    var payload: GroupPostCommentCommentInteractionPayloadDTO? = null
) : NotificationDetailsDTO(NotificationDetailsType.NEW_GROUP_POST_REPLY)
