/*
 * Carries a request's reference to a picture as an id paired with its PictureType.
 */
package com.garnorex.roads.backend.api.appv2.pictures.model.request

import com.garnorex.roads.backend.picture.model.request.PictureType

data class PictureReferenceRequestDTO(
    var id: String,
    var type: PictureType
)
