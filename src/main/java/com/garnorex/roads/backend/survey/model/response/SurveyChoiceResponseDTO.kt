/*
 * Data carrier that Jackson maps from a JSON object holding a survey choice's id and
 * content-element title.
 */
package com.garnorex.roads.backend.survey.model.response

import com.fasterxml.jackson.annotation.JsonProperty
import com.garnorex.roads.backend.common.model.response.ContentElementDTO

data class SurveyChoiceResponseDTO(
    @param:JsonProperty("id")
    var id: String,
    @param:JsonProperty("title")
    var title: ContentElementDTO
)
