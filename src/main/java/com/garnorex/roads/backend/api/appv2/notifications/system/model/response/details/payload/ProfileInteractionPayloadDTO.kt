/*
 * Carries a notification's details as a single profile summary, typed as a
 * NotificationDetailsPayload.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload

import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.ProfileSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.NotificationDetailsPayload

/**
 * Data-class equality covers only profile, so two empty instances are equal.
 */
data class ProfileInteractionPayloadDTO(
    var profile: ProfileSocialSummaryDTO? = null
) : NotificationDetailsPayload
