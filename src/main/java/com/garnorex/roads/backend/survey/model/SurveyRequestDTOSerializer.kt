/*
 * Writes a SurveyRequestDTO as a flat JSON object whose "type" holds the enum's string value,
 * adding "choiceId" only for the AnswerChoiceSurveyRequestDTO subtype.
 */
package com.garnorex.roads.backend.survey.model

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.SerializerProvider
import com.fasterxml.jackson.databind.ser.std.StdSerializer
import com.garnorex.roads.backend.survey.model.request.AnswerChoiceSurveyRequestDTO
import com.garnorex.roads.backend.survey.model.request.SurveyRequestDTO

/**
 * Custom SurveyRequestDTO Serializer as only the answer choice survey request has another field than "type"
 */
class SurveyRequestDTOSerializer : StdSerializer<SurveyRequestDTO>(SurveyRequestDTO::class.java) {
    override fun serialize(value: SurveyRequestDTO, gen: JsonGenerator, provider: SerializerProvider) {
        gen.writeStartObject()
        // The string comes from the enum's value field, e.g. ANSWER_CHOICE writes "answer-choice".
        gen.writeStringField("type", value.type.value)
        // Other subtypes, such as SkipSurveyRequestDTO, yield only the type field, e.g.
        // {"type":"skip"}.
        if (value is AnswerChoiceSurveyRequestDTO) {
            gen.writeStringField("choiceId", value.choiceId)
        }
        gen.writeEndObject()
    }
}
