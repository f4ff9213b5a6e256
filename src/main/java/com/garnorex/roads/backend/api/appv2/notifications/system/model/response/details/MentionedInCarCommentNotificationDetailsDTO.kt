/*
 * Tags a car comment interaction payload with MENTION_IN_CAR_COMMENT; the subclass alone fixes the
 * type, so callers supply only the payload.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload.CarCommentInteractionPayloadDTO

data class MentionedInCarCommentNotificationDetailsDTO(

        var payload: CarCommentInteractionPayloadDTO? = null

) : NotificationDetailsDTO(
        type = NotificationDetailsType.MENTION_IN_CAR_COMMENT
)
