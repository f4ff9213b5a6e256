package com.garnorex.roads

import org.junit.Assert.assertTrue
import org.junit.Test

/** The app's resources load: the login screen's text and its logo drawable. */
class AppResourcesTest : RoadsAppHarness() {
    @Test
    fun loginScreenShowsAStringAndTheLogoLoads() {
        launchFromLauncher()
        waitForText(app.getString(R.string.Onboarding_V2_AfterLaunch_Button_Title))
        val logo = app.getDrawable(R.drawable.rbp_logo)!!
        assertTrue(logo.intrinsicWidth > 0 && logo.intrinsicHeight > 0)
    }
}
