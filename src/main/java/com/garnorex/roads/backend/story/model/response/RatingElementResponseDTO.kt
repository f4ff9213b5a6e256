/*
 * Response shape for a rating story element. Passing RATING_ELEMENT to the base constructor sets
 * its type tag when an instance is built.
 */
package com.garnorex.roads.backend.story.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.common.model.response.TranslatedTextDTO

/**
 * Only publication has a default, so every other field must be supplied when constructing.
 */
data class RatingElementResponseDTO(
    @JsonProperty("editorialRating") var editorialRating: TranslatedTextDTO,
    @JsonProperty("editorialRatingScheme") var editorialRatingScheme: TranslatedTextDTO,
    @JsonProperty("editorialRatingValue") var editorialRatingValue: Int,
    @JsonProperty("pointsTotal") var pointsTotal: Int,
    @JsonProperty("publication") var publication: TranslatedTextDTO? = null,
    @JsonProperty("ratings") var ratings: List<RatingDetailsElementResponseDTO>
) : StoryElementDTO(StoryElementType.RATING_ELEMENT)
