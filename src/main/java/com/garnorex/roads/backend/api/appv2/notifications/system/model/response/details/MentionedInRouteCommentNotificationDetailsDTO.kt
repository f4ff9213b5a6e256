/*
 * Details of a mention in a route comment. The type is fixed to MENTION_IN_ROUTE_COMMENT, and
 * data-class equality compares only the nullable payload.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload.RouteCommentInteractionPayloadDTO

data class MentionedInRouteCommentNotificationDetailsDTO(
    var payload: RouteCommentInteractionPayloadDTO? = null
) : NotificationDetailsDTO(
    type = NotificationDetailsType.MENTION_IN_ROUTE_COMMENT
)
