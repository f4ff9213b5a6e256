/*
 * Pairs a profile summary with a group summary as a notification payload; both fields default to
 * null.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload

import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.GroupSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.ProfileSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.NotificationDetailsPayload

/**
 * Data-class equality and copy() work over both fields, either of which can be null.
 */
data class GroupInteractionPayloadDTO(

        var profile: ProfileSocialSummaryDTO? = null,
        var group: GroupSocialSummaryDTO? = null

) : NotificationDetailsPayload
