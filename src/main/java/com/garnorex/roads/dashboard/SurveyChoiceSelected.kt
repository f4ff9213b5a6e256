/*
 * Forwards a survey answer to the view model for the current region, survey id first and then
 * choice id.
 */
package com.garnorex.roads.dashboard

/**
 * Action callback.
 */
class SurveyChoiceSelected(
    private val dashboardViewModel: DashboardViewModel
) : (String, String) -> Unit {

    override fun invoke(surveyId: String, choiceId: String) {
        dashboardViewModel.answerSurveyForCurrentRegion(
            surveyId = surveyId,
            choiceId = choiceId
        )
    }

}
