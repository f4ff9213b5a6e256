/*
 * Bundles the profile, group and group post summaries into a NotificationDetailsPayload, with no
 * comment level.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload

import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.GroupPostSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.GroupSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.ProfileSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.NotificationDetailsPayload

/**
 * All three fields default to null and stay mutable, so an empty instance can be created first and
 * filled field by field.
 */
data class GroupPostInteractionPayloadDTO(
    var profile: ProfileSocialSummaryDTO? = null,
    var group: GroupSocialSummaryDTO? = null,
    var thread: GroupPostSocialSummaryDTO? = null
) : NotificationDetailsPayload
