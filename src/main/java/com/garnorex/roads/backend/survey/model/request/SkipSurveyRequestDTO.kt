package com.garnorex.roads.backend.survey.model.request

/**
 * Class for the SkipSurveyRequest as request to Stories API
 */
class SkipSurveyRequestDTO : SurveyRequestDTO(SurveyRequestType.SKIP)
