/*
 * Carries a group-interaction payload under the fixed GROUP_INVITE_ACCEPT detail type, and the
 * payload defaults to null, so it may be omitted.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload.GroupInteractionPayloadDTO

data class AcceptedGroupInviteNotificationDetailsDTO(
    var payload: GroupInteractionPayloadDTO? = null
) : NotificationDetailsDTO(NotificationDetailsType.GROUP_INVITE_ACCEPT)
