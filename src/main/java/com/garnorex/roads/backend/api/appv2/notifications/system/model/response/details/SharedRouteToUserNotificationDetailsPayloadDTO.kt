/*
 * Holds the profile and route summaries for a shared-to-user notification, both nullable and null
 * by default. Unlike the group payload, it has no group field.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.ProfileSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.RouteSocialSummaryDTO

data class SharedRouteToUserNotificationDetailsPayloadDTO(
    var profile: ProfileSocialSummaryDTO? = null,
    var route: RouteSocialSummaryDTO? = null
) : NotificationDetailsPayload
