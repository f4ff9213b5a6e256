/*
 * Labels a group-post payload with NEW_GROUP_THREAD, fixed through the superclass constructor, and
 * the mutable payload may remain null.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload.GroupPostInteractionPayloadDTO

data class CreatedGroupPostNotificationDetailsDTO(
    var payload: GroupPostInteractionPayloadDTO? = null
) : NotificationDetailsDTO(NotificationDetailsType.NEW_GROUP_THREAD)
