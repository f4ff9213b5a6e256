/*
 * Carries a notification's details as three summaries, a profile, a route and a comment, typed as
 * a NotificationDetailsPayload.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload

import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.CommentSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.ProfileSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.RouteSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.NotificationDetailsPayload

/**
 * Each field defaults to null, so callers may leave any unset, and the generated equals, hashCode
 * and copy cover all three.
 */
data class RouteCommentInteractionPayloadDTO(
    var profile: ProfileSocialSummaryDTO? = null,
    var route: RouteSocialSummaryDTO? = null,
    var comment: CommentSocialSummaryDTO? = null
) : NotificationDetailsPayload
