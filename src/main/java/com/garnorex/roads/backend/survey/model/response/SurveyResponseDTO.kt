/*
 * Jackson-mapped survey payload whose choices are nested SurveyChoiceResponseDTO objects, each
 * JSON key bound by name to its constructor parameter.
 */
package com.garnorex.roads.backend.survey.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.common.model.response.ContentElementDTO
import com.garnorex.roads.backend.landmark.model.response.LandmarkDTO

/**
 * The picture id and landmark list are nullable, so JSON that omits them or sends null still
 * deserializes.
 */
data class SurveyResponseDTO(
    @param:JsonProperty("id")
    var id: String,
    @param:JsonProperty("title")
    var title: ContentElementDTO,
    @param:JsonProperty("description")
    var description: ContentElementDTO,
    @param:JsonProperty("choices")
    var choices: List<SurveyChoiceResponseDTO>,
    @param:JsonProperty("pictureId")
    var pictureId: String?,
    @param:JsonProperty("landmarks")
    var landmarks: List<LandmarkDTO>?
)
