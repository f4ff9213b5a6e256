/*
 * Holds profile, car and comment summaries as one notification payload; every field is nullable
 * and defaults to null, so an empty instance can be built and filled in through setters.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload

import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.CarSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.CommentSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.ProfileSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.NotificationDetailsPayload

/**
 * Data-class equals and hashCode compare all three fields.
 */
data class CarCommentInteractionPayloadDTO(

        var profile: ProfileSocialSummaryDTO? = null,
        var car: CarSocialSummaryDTO? = null,
        var comment: CommentSocialSummaryDTO? = null

) : NotificationDetailsPayload
