/*
 * Carries a notification's details as a profile summary and a picture summary, typed as a
 * NotificationDetailsPayload.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload

import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.PictureSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.ProfileSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.NotificationDetailsPayload

/**
 * Both fields are mutable and start null, so an instance can be built empty and filled in later.
 */
data class PictureInteractionPayloadDTO(
    var profile: ProfileSocialSummaryDTO? = null,
    var picture: PictureSocialSummaryDTO? = null
) : NotificationDetailsPayload
