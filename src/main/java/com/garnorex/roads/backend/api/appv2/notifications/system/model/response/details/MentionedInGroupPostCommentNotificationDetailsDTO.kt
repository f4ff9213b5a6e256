/*
 * Carries a group post comment interaction payload under the fixed MENTION_IN_GROUP_POST type; the
 * payload defaults to null and can be reassigned.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload.GroupPostCommentInteractionPayloadDTO

data class MentionedInGroupPostCommentNotificationDetailsDTO(

        var payload: GroupPostCommentInteractionPayloadDTO? = null

) : NotificationDetailsDTO(
        type = NotificationDetailsType.MENTION_IN_GROUP_POST
)
