/*
 * Carries a notification's details as a profile summary and a route summary, typed as a
 * NotificationDetailsPayload.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload

import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.ProfileSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.RouteSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.NotificationDetailsPayload

/**
 * Has the same shape as the picture payload, with a route in its place, and both fields may stay
 * null.
 */
data class RouteInteractionPayloadDTO(
    var profile: ProfileSocialSummaryDTO? = null,
    var route: RouteSocialSummaryDTO? = null
) : NotificationDetailsPayload
