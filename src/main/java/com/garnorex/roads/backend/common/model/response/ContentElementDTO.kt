/*
 * One JSON content element: translated text plus an optional image, defaulting to ImageType.NONE
 * with a null imageId.
 */
package com.garnorex.roads.backend.common.model.response

import com.fasterxml.jackson.annotation.JsonProperty

data class ContentElementDTO(
    @JsonProperty("text")
    var text: TranslatedTextDTO = TranslatedTextDTO(),
    @JsonProperty("imageType")
    var imageType: ImageType = ImageType.NONE,
    @JsonProperty("imageId")
    var imageId: String? = null
)
