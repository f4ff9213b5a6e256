/*
 * Bundles the summaries of a profile, a picture and a comment into a NotificationDetailsPayload.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload

import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.CommentSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.PictureSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.ProfileSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.NotificationDetailsPayload

/**
 * Each field is a nullable var that defaults to null; equals and hashCode cover all three, so two
 * payloads match only when every summary is equal.
 */
data class PictureCommentInteractionPayloadDTO(
    var profile: ProfileSocialSummaryDTO? = null,
    var picture: PictureSocialSummaryDTO? = null,
    var comment: CommentSocialSummaryDTO? = null
) : NotificationDetailsPayload
