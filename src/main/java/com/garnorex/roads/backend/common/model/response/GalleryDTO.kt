/*
 * Lists picture ids for JSON plus an optional primary picture id, which defaults to an empty
 * string.
 */
package com.garnorex.roads.backend.common.model.response

import com.fasterxml.jackson.annotation.JsonProperty

data class GalleryDTO(
    @JsonProperty("pictureIds")
    var pictureIds: List<String> = emptyList(),
    @JsonProperty("primaryPictureId")
    var primaryPictureId: String? = ""
)
