/*
 * Groups the social summaries of a profile, a group, a group post and one comment into a
 * NotificationDetailsPayload.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload

import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.CommentSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.GroupPostSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.GroupSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.ProfileSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.NotificationDetailsPayload

/**
 * Post holds a comment summary, not the group post, which sits in thread; fields are mutable and
 * default to null, so callers can fill them after construction.
 */
data class GroupPostCommentInteractionPayloadDTO(
    var profile: ProfileSocialSummaryDTO? = null,
    var group: GroupSocialSummaryDTO? = null,
    var thread: GroupPostSocialSummaryDTO? = null,
    var post: CommentSocialSummaryDTO? = null
) : NotificationDetailsPayload
