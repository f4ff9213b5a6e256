/*
 * Closes the account through the two confirmations in settings, the second after the final message
 * appears. It then expects the login start screen and checks in the stub that the subject mapping,
 * the profile and the sign-in session are all gone.
 */
package com.garnorex.roads

import com.garnorex.roads.start.StartActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** J79: close the account from settings through both confirmations; the stand-in deletes it and the app is back at the login screen. */
class J79CloseAccountTest : RoadsAppHarness() {
    @Test
    fun closingTheAccountDeletesItAndShowsLogin() {
        launchSignedIn("j79-user")
        // Read before closing, since the account is removed afterwards and its profile id could no
        // longer be looked up.
        val profileId = stub.accounts.byId[stub.accounts.bySubject["j79-user"]]!!.profileId!!
        openSettings()
        scrollTo(app.getString(R.string.Settings_App_CloseAccount_Button))
        tap(app.getString(R.string.Settings_App_CloseAccount_Button))
        tap(app.getString(R.string.General_Confirm))
        waitForText(app.getString(R.string.Settings_App_CloseAccount_Confirmation_FinalMessage))
        tap(app.getString(R.string.General_Confirm))
        follow(StartActivity::class.java)
        waitForText(app.getString(R.string.Onboarding_V2_AfterLaunch_Button_Title))
        assertNull(stub.accounts.bySubject["j79-user"])
        assertFalse(stub.accounts.profiles.containsKey(profileId))
        assertFalse(stub.signIn.hasSession("j79-user"))
    }
}
