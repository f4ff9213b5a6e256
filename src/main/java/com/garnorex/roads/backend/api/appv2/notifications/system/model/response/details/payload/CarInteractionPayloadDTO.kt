/*
 * Pairs a profile summary with a car summary as a notification payload; both fields default to
 * null.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload

import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.CarSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.ProfileSocialSummaryDTO
import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.NotificationDetailsPayload

/**
 * The fields are mutable vars, so changing one also changes the equals and hashCode results.
 */
data class CarInteractionPayloadDTO(

        var profile: ProfileSocialSummaryDTO? = null,
        var car: CarSocialSummaryDTO? = null

) : NotificationDetailsPayload
