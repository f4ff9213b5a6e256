package com.garnorex.roads

import org.junit.Assert.assertTrue
import org.junit.Test

/** StartActivity through the manifest's RoadsApplication and the real Hilt graph. */
class StartActivityTest : RoadsAppHarness() {
    @Test
    fun launcherShowsTheLoginScreen() {
        assertTrue(app is RoadsApplication)
        launchFromLauncher()
        waitForText(app.getString(R.string.Onboarding_V2_AfterLaunch_Button_Title))
    }
}
