/*
 * Binds a quote story element tagged QUOTE_ELEMENT. The JSON key "credit" fills the Kotlin
 * property credits, next to the translated text.
 */
package com.garnorex.roads.backend.story.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.common.model.response.TranslatedTextDTO

data class QuoteElementResponseDTO(
    @JsonProperty("credit")
    var credits: String,
    @JsonProperty("text")
    var text: TranslatedTextDTO
) : StoryElementDTO(StoryElementType.QUOTE_ELEMENT)
