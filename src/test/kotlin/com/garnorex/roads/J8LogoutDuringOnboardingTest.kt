package com.garnorex.roads

import android.app.Activity
import android.content.Intent
import com.garnorex.roads.start.StartActivity
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J8: log out during onboarding: the browser ends the session and the login screen returns. */
class J8LogoutDuringOnboardingTest : RoadsAppHarness() {
    @Test
    fun cancelOnBaseInfoLogsOut() {
        val scenario = launchFromLauncher()
        signIn(scenario, "j8-user")
        waitForText(app.getString(R.string.Onboarding_V2_Profile_Title))
        tap(app.getString(R.string.General_Cancel))

        var activity: StartActivity? = null
        scenario.onActivity { activity = it }
        waitUntil("the end-session request to open the browser") {
            shadowOf(activity!!).peekNextStartedActivityForResult()?.intent?.component?.className == AuthorizationManagementActivity::class.java.name
        }
        val started = shadowOf(activity!!).nextStartedActivityForResult
        // The browser opens the end-session page at the stand-in, which ends the session and redirects back.
        val endSession = net.openid.appauth.EndSessionRequest.jsonDeserialize(started.intent.getStringExtra("authRequest")!!)
        val connection = java.net.URL(endSession.toUri().toString()).openConnection() as java.net.HttpURLConnection
        connection.instanceFollowRedirects = false
        val redirect = connection.getHeaderField("Location")!!
        shadowOf(activity!!).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(android.net.Uri.parse(redirect)))

        // Back on the login screen, ready to sign in again.
        waitForText(app.getString(R.string.Onboarding_V2_Login_Button_Title))
        assertNull(stub.signIn.sessionSubject)
    }
}
