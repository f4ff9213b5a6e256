/*
 * Holds the profile, group and route summaries for a shared-to-group notification. Every field is
 * nullable and defaults to null, so Kotlin also provides a no-argument constructor.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.GroupSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.ProfileSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.RouteSocialSummaryDTO

data class SharedRouteToGroupNotificationDetailsPayloadDTO(
    var profile: ProfileSocialSummaryDTO? = null,
    var group: GroupSocialSummaryDTO? = null,
    var route: RouteSocialSummaryDTO? = null
) : NotificationDetailsPayload
