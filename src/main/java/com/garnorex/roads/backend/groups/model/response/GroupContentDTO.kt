/*
 * Carries the display content of a group in a response.
 */
package com.garnorex.roads.backend.groups.model.response

import com.garnorex.roads.backend.common.model.response.GalleryDTO
import com.garnorex.roads.backend.common.model.response.TranslatedTextDTO

/**
 * Name and gallery default to empty objects, while description and slug default to null.
 */
data class GroupContentDTO(
    var name: TranslatedTextDTO = TranslatedTextDTO(),
    var description: TranslatedTextDTO? = null,
    var gallery: GalleryDTO = GalleryDTO(),
    var slug: String? = null
)
