/*
 * Carries a group post interaction payload, but the type it sets is MENTION_IN_GROUP_THREAD, not
 * MENTION_IN_GROUP_POST.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload.GroupPostInteractionPayloadDTO

data class MentionedInGroupPostNotificationDetailsDTO(

        var payload: GroupPostInteractionPayloadDTO? = null

) : NotificationDetailsDTO(
        type = NotificationDetailsType.MENTION_IN_GROUP_THREAD
)
