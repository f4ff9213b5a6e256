/*
 * Notification details for a group invite, holding a group interaction payload.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload.GroupInteractionPayloadDTO

/**
 * The type is fixed by the superclass call, so copy() cannot change it.
 */
data class InviteToGroupNotificationDetailsDTO(
    var payload: GroupInteractionPayloadDTO? = null
) : NotificationDetailsDTO(NotificationDetailsType.GROUP_INVITE)
