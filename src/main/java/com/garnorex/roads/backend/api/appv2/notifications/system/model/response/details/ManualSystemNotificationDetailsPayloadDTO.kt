/*
 * Payload for manual system notifications that can carry an announcement story summary, which is
 * mutable and null by default.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.garnorex.roads.backend.api.appv2.common.lookup.summaries.model.social.StorySocialSummaryDTO

data class ManualSystemNotificationDetailsPayloadDTO(

        var announcementStory: StorySocialSummaryDTO? = null

) : NotificationDetailsPayload
