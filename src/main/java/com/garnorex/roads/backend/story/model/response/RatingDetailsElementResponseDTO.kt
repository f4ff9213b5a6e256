/*
 * Holds one rating detail: its RatingType, a translated text, and integer maximum and current
 * points, such as 3 of 5. Nothing here checks current against maximum.
 */
package com.garnorex.roads.backend.story.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.common.model.response.TranslatedTextDTO

data class RatingDetailsElementResponseDTO(
    @JsonProperty("detailType")
    var detailType: RatingType,
    @JsonProperty("text")
    var text: TranslatedTextDTO,
    @JsonProperty("maxPoints")
    var maxPoints: Int,
    @JsonProperty("currentPoints")
    var currentPoints: Int
)
