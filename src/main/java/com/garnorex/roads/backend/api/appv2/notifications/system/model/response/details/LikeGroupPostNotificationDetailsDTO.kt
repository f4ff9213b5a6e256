/*
 * Notification details for a like on a group post, holding a group post interaction payload.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload.GroupPostInteractionPayloadDTO

/**
 * The details type sent with it is LIKE_GROUP_THREAD, fixed in the superclass constructor.
 */
data class LikeGroupPostNotificationDetailsDTO(
    var payload: GroupPostInteractionPayloadDTO? = null
) : NotificationDetailsDTO(NotificationDetailsType.LIKE_GROUP_THREAD)
