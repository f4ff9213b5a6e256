/*
 * Holds a story comment interaction payload under the fixed LIKE_STORY_COMMENT type; being a data
 * class, its equals, hashCode and copy use only payload, never the inherited type.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload.StoryCommentInteractionPayloadDTO

data class LikeStoryCommentNotificationDetailsDTO(

        var payload: StoryCommentInteractionPayloadDTO? = null

) : NotificationDetailsDTO(
        type = NotificationDetailsType.LIKE_STORY_COMMENT
)
