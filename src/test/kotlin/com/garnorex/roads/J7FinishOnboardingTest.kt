/*
 * Runs the whole onboarding with BMW, the confirmed driving preference and Stuttgart as region,
 * then expects the dashboard and checks the saved profile's brand, preference and centre.
 */
package com.garnorex.roads

import org.junit.Assert.assertEquals
import org.junit.Test

/** J7: onboarding, finish and save: the profile gets brands, driving preference and region; the dashboard opens. */
class J7FinishOnboardingTest : RoadsAppHarness() {
    @Test
    fun finishingSavesProfileAndOpensDashboard() {
        onboardToBrands("j7-user")
        chooseBrands("BMW")
        openDrivingPrefs()
        // The preference's description must show before it is confirmed, which ties the screen to
        // drivingpref-curvy checked below.
        waitForText("As many bends as the region offers.")
        confirmDrivingPref()
        pickRegion("Stutt", "Stuttgart, Baden-Württemberg, Germany")
        tapWhenEnabled(app.getString(R.string.Onboarding_V2_Location_Button_Title))
        tapWhenEnabled(app.getString(R.string.Onboarding_V2_Finish_2_Button_Title))
        follow(MainComposeActivity::class.java)
        waitForText(app.getString(R.string.Dashboard_Title))

        val profile = account("j7-user").profile!!
        assertEquals(listOf("brand-bmw"), profile.brandIds)
        assertEquals("drivingpref-curvy", profile.drivingPreferenceId)
        // Only the first coordinate is compared, within 0.01 of Stuttgart's latitude 48.7758.
        assertEquals(48.7758, profile.center!!.first, 0.01)
    }
}
