/*
 * Waits for whichever of the known surveys the dashboard shows, taps its listed choice, and polls
 * the stub until the answer for this profile and survey arrives.
 */
package com.garnorex.roads

import org.junit.Assert.assertEquals
import org.junit.Test

/** J18: answer the survey of my region; the answer is saved for my profile. */
class J18SurveyTest : RoadsAppHarness() {
    private val surveys = mapOf(
        "What do you look for in a route?" to ("survey-1" to "Curves"),
        "When do you drive most?" to ("survey-2" to "Early morning"),
        "How long is your ideal trip?" to ("survey-3" to "Under an hour"),
    )

    @Test
    fun answeringTheSurveySavesTheChoice() {
        launchSignedIn("j18-user")
        var title: String? = null
        waitUntil("a survey") { title = surveys.keys.firstOrNull { shows(it) }; title != null }
        val (surveyId, choice) = surveys.getValue(title!!)
        tapScrolled(choice)
        val me = profileOf("j18-user").id
        waitUntil("the answer at the stand-in") { stub.regions.answers[me to surveyId] != null }
        // The stored answer must be the first choice's id, so each choice text listed above has to
        // be the first choice of its survey.
        assertEquals("$surveyId-choice-1", stub.regions.answers[me to surveyId])
    }
}
