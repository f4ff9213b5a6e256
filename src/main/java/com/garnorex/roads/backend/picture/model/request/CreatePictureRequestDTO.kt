/*
 * Pairs the required picture options with an optional reference; both fields stay reassignable
 * after construction.
 */
package com.garnorex.roads.backend.picture.model.request

import com.garnorex.roads.backend.api.appv2.pictures.model.request.PictureReferenceRequestDTO

data class CreatePictureRequestDTO(
  var config: CreatePictureRequestConfigDTO,
  var reference: PictureReferenceRequestDTO? = null,
)
