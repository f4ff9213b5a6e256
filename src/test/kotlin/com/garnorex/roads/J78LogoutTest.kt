package com.garnorex.roads

import com.garnorex.roads.start.StartActivity
import org.junit.Assert.assertFalse
import org.junit.Test

/** J78: log out from settings; the stand-in ends the session and the app is back at the login screen. */
class J78LogoutTest : RoadsAppHarness() {
    @Test
    fun logoutEndsSessionAndShowsLogin() {
        launchSignedIn("j78-user")
        openSettings()
        scrollTo(app.getString(R.string.General_Logout))
        tap(app.getString(R.string.General_Logout))
        tap(app.getString(R.string.General_Confirm))
        follow(StartActivity::class.java)
        waitForText(app.getString(R.string.Onboarding_V2_AfterLaunch_Button_Title))
        assertFalse(stub.signIn.hasSession("j78-user"))
    }
}
