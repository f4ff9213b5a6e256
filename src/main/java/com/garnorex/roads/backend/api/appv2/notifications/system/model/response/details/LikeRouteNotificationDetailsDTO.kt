/*
 * Pairs a route interaction payload with the fixed LIKE_ROUTE type tag, and the payload starts
 * null so the object can be built empty and filled in later.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload.RouteInteractionPayloadDTO

data class LikeRouteNotificationDetailsDTO(

        var payload: RouteInteractionPayloadDTO? = null

) : NotificationDetailsDTO(
        type = NotificationDetailsType.LIKE_ROUTE
)
