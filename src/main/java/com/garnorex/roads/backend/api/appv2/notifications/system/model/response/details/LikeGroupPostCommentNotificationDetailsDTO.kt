/*
 * Notification details for a like on a group post comment, holding the matching interaction
 * payload.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload.GroupPostCommentInteractionPayloadDTO

/**
 * The details type sent with this payload is LIKE_GROUP_POST, set once in the superclass
 * constructor.
 */
data class LikeGroupPostCommentNotificationDetailsDTO(
    var payload: GroupPostCommentInteractionPayloadDTO? = null
) : NotificationDetailsDTO(NotificationDetailsType.LIKE_GROUP_POST)
