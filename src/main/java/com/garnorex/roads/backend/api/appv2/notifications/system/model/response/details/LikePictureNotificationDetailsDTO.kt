/*
 * Notification details for a like on a picture, tagged LIKE_PICTURE.
 */
package com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details

import com.garnorex.roads.backend.api.appv2.notifications.system.model.response.details.payload.PictureInteractionPayloadDTO

/**
 * Payload is nullable and defaults to null, so readers must handle its absence.
 */
data class LikePictureNotificationDetailsDTO(
    var payload: PictureInteractionPayloadDTO? = null
) : NotificationDetailsDTO(NotificationDetailsType.LIKE_PICTURE)
