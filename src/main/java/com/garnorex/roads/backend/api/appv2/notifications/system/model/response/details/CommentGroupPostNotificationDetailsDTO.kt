/*
 * Pairs a group-post comment payload with the NEW_GROUP_POST detail type, and payload is mutable
 * and stays null until set.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload.GroupPostCommentInteractionPayloadDTO

data class CommentGroupPostNotificationDetailsDTO(
    var payload: GroupPostCommentInteractionPayloadDTO? = null
) : NotificationDetailsDTO(NotificationDetailsType.NEW_GROUP_POST)
