@file:JvmName("SharedRouteDataKt")

package com.garnorex.roads.groups.model

import com.garnorex.roads.backend.share.model.RouteShareDTO

/**
 * Maps a route share to the display model. Null entries are dropped from the picture list, but a
 * missing list stays null. Missing tags become an empty list. The driving time is copied from the
 * summary and is null when no summary is present.
 */
fun convertGroupShareDto(shareDTO: RouteShareDTO): SharedRouteData =
    SharedRouteData(
        routeId = shareDTO.id,
        pictureIds = shareDTO.entity.pictureIds?.filterNotNull(),
        previewPictureId = shareDTO.entity.previewPictureId,
        summary = shareDTO.entity.summary,
        name = shareDTO.entity.name,
        drivingTimeInSeconds = shareDTO.entity.summary?.drivingTimeInSeconds,
        tags = shareDTO.entity.tags.orEmpty()
    )
