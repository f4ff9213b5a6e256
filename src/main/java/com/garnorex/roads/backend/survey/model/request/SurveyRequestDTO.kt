package com.garnorex.roads.backend.survey.model.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The SurveyRequestDTO base class as request to Stories API
 *
 * @property type the Answer Type
 */
open class SurveyRequestDTO(
    @JsonProperty("type")
    var type: SurveyRequestType
)
