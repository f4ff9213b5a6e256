/*
 * Display content of a group summary, a translated name and a gallery; every field has a default,
 * so the class also gets a no-argument constructor.
 */
package com.garnorex.roads.backend.share.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.common.model.response.GalleryDTO
import com.garnorex.roads.backend.common.model.response.TranslatedTextDTO

data class GroupSummaryContentDTO(
    @JsonProperty("name")
    var name: TranslatedTextDTO = TranslatedTextDTO(),
    @JsonProperty("gallery")
    var gallery: GalleryDTO = GalleryDTO()
)
