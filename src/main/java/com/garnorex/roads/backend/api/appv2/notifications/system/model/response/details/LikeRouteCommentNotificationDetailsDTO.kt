/*
 * Notification details for a like on a route comment, tagged LIKE_ROUTE_COMMENT.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload.RouteCommentInteractionPayloadDTO

/**
 * Payload may be reassigned after construction, while the type passed to the superclass cannot.
 */
data class LikeRouteCommentNotificationDetailsDTO(
    var payload: RouteCommentInteractionPayloadDTO? = null
) : NotificationDetailsDTO(NotificationDetailsType.LIKE_ROUTE_COMMENT)
