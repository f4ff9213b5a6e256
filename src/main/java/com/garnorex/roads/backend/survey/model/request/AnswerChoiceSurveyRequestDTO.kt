package com.garnorex.roads.backend.survey.model.request

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data class for the AnswerChoiceRequest as request to Stories API
 *
 * @property choiceId the clicked choice id
 */
data class AnswerChoiceSurveyRequestDTO(
    @JsonProperty("choiceId")
    var choiceId: String?
) : SurveyRequestDTO(SurveyRequestType.ANSWER_CHOICE)
