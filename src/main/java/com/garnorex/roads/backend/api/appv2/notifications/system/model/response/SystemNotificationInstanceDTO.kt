/*
 * Assembles one system notification from nested meta and status, optional translated title and
 * content, a category, optional details and a version.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response

import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.NotificationDetailsDTO
import com.garnorex.roads.backend.common.model.response.TranslatedTextDTO

/**
 * All properties have defaults, so a no-argument constructor exists; category falls back to
 * UNKNOWN.
 */
data class SystemNotificationInstanceDTO (

    var id: String = "",

    var meta: SystemNotificationInstanceMetaDTO = SystemNotificationInstanceMetaDTO(),

    var status: SystemNotificationStatusDTO = SystemNotificationStatusDTO(),

    var title: TranslatedTextDTO? = null,

    var content: TranslatedTextDTO? = null,

    var category: SystemNotificationCategory = SystemNotificationCategory.UNKNOWN,

    var details: NotificationDetailsDTO? = null,

    var version: Int = 0
)
