/*
 * Passes the closed survey's id to the view model, which records it as skipped for the current
 * region.
 */
package com.garnorex.roads.dashboard

/**
 * Action callback.
 */
class SurveyClosed(
    private val dashboardViewModel: DashboardViewModel
) : (String) -> Unit {

    override fun invoke(surveyId: String) {
        dashboardViewModel.skipSurveyForCurrentRegion(surveyId)
    }

}
