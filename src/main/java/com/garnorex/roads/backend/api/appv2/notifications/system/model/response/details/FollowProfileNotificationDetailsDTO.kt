/*
 * Pairs a profile-interaction payload with the NEW_FOLLOWER detail type, and payload defaults to
 * null and can be assigned later.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload.ProfileInteractionPayloadDTO

data class FollowProfileNotificationDetailsDTO(
    var payload: ProfileInteractionPayloadDTO? = null
) : NotificationDetailsDTO(NotificationDetailsType.NEW_FOLLOWER)
