/*
 * Binds an image story element tagged IMAGE_ELEMENT, with a non-null picture id and a nullable
 * translated credit.
 */
package com.garnorex.roads.backend.story.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.common.model.response.TranslatedTextDTO

data class ImageElementResponseDTO(
    @JsonProperty("pictureId")
    var pictureId: String,
    @JsonProperty("translatableCredit")
    var translatableCredit: TranslatedTextDTO? = null
) : StoryElementDTO(StoryElementType.IMAGE_ELEMENT)
