/*
 * Groups the social summaries of a profile, a group, a group post and two comments into one
 * NotificationDetailsPayload.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload

import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.CommentSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.GroupPostSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.GroupSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.ProfileSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.NotificationDetailsPayload

/**
 * Post and reply both take comment summaries, while thread takes the group post; each field
 * defaults to null, so a no-argument call gives an empty payload, and equals compares all five.
 */
data class GroupPostCommentCommentInteractionPayloadDTO(
    var profile: ProfileSocialSummaryDTO? = null,
    var group: GroupSocialSummaryDTO? = null,
    var thread: GroupPostSocialSummaryDTO? = null,
    var post: CommentSocialSummaryDTO? = null,
    var reply: CommentSocialSummaryDTO? = null
) : NotificationDetailsPayload
