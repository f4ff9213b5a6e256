/*
 * Pairs a route-comment payload with the COMMENT_ROUTE detail type, and since payload defaults to
 * null, it can be built with no arguments.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload.RouteCommentInteractionPayloadDTO

data class CommentRouteNotificationDetailsDTO(
    var payload: RouteCommentInteractionPayloadDTO? = null
) : NotificationDetailsDTO(NotificationDetailsType.COMMENT_ROUTE)
