package com.garnorex.roads.backend.story.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.common.model.response.TranslatedTextDTO

/**
 * The text element within the block body as response from stories API.
 *
 * @property htmlMarkDown the HTML or MarkDown content
 */
data class TextElementResponseDTO(
    @JsonProperty("htmlMarkDown")
    var htmlMarkDown: TranslatedTextDTO
) : StoryElementDTO(StoryElementType.TEXT_ELEMENT)
