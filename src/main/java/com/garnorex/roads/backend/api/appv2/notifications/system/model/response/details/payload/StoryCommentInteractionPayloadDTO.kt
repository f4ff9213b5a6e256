/*
 * Carries a notification's details as profile, story and comment summaries, typed as a
 * NotificationDetailsPayload.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload

import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.CommentSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.ProfileSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.StorySocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.NotificationDetailsPayload

/**
 * Mirrors the route comment payload with a story in place of the route, and because every field is
 * a nullable var defaulting to null, readers must null-check each.
 */
data class StoryCommentInteractionPayloadDTO(
    var profile: ProfileSocialSummaryDTO? = null,
    var story: StorySocialSummaryDTO? = null,
    var comment: CommentSocialSummaryDTO? = null
) : NotificationDetailsPayload
