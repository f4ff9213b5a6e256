package com.garnorex.roads.backend.story.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.common.model.response.TranslatedTextDTO

/**
 * The teaser element within the block body as response from stories API.
 *
 * @property text the text content of the teaser element
 */
data class TeaserElementResponseDTO(
    @JsonProperty("text")
    var text: TranslatedTextDTO
) : StoryElementDTO(StoryElementType.TEASER_ELEMENT)
