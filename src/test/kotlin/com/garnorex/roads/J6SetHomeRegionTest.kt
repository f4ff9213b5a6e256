package com.garnorex.roads

import org.junit.Test

/** J6: onboarding, set the home region by searching a place and picking a suggestion. */
class J6SetHomeRegionTest : RoadsAppHarness() {
    @Test
    fun searchesAndPicksRegion() {
        onboardToBrands("j6-user")
        chooseBrands("Audi")
        openDrivingPrefs()
        confirmDrivingPref()
        pickRegion("Stutt", "Stuttgart, Baden-Württemberg, Germany")
        tapWhenEnabled(app.getString(R.string.Onboarding_V2_Location_Button_Title))
        waitForText(app.getString(R.string.Onboarding_V2_Finish_1_Title))
    }
}
