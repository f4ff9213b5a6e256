/*
 * Notification payload with a profile summary, two comment summaries (comment and parentComment)
 * and a related entity; all four fields are nullable and default to null, so none is guaranteed
 * present.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload

import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.CommentSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.ProfileSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.SocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.NotificationDetailsPayload

/**
 * Only relatingEntity uses the general SocialSummaryDTO type.
 */
data class CommentCommentInteractionPayloadDTO(

        var profile: ProfileSocialSummaryDTO? = null,
        var comment: CommentSocialSummaryDTO? = null,
        var parentComment: CommentSocialSummaryDTO? = null,
        var relatingEntity: SocialSummaryDTO? = null

) : NotificationDetailsPayload
