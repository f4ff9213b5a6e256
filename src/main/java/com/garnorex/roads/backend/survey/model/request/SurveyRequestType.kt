/*
 * Lists the survey request kinds, each serialized to JSON as its string value through @JsonValue.
 */
package com.garnorex.roads.backend.survey.model.request

import com.fasterxml.jackson.annotation.JsonValue

/**
 * Enum class for SurveyRequestType
 */
enum class SurveyRequestType(@JsonValue val value: String) {
    SKIP("skip"),
    ANSWER_CHOICE("answer-choice"),
    BLOCK("block")
}
