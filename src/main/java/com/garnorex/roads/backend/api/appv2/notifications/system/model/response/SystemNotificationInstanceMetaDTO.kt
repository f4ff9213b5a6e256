/*
 * Wraps the creation summary, defaulting to a fresh one stamped at construction.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response

data class SystemNotificationInstanceMetaDTO(

    var creation: SystemNotificationInstanceCreationSummaryDTO = SystemNotificationInstanceCreationSummaryDTO()

)
