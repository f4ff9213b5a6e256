/*
 * Runs the browser sign-in from the launcher in three cases. A new user reaches onboarding, and
 * still does so when the push service is unavailable. A user with a complete profile reaches the
 * dashboard.
 */
package com.garnorex.roads

import org.junit.After
import org.junit.Test

/** J2: sign in with OpenID from the login screen, through the browser, at the stand-in. */
class J2SignInTest : RoadsAppHarness() {
    @Test
    fun newUserSignsInAndReachesOnboarding() {
        signIn(launchFromLauncher())
        waitForText(app.getString(R.string.Onboarding_V2_Profile_Title))
    }

    @Test
    fun signInGoesOnWhenThePushServiceCantBeReached() {
        ShadowFirebaseMessaging.serviceAvailable = false
        signIn(launchFromLauncher())
        waitForText(app.getString(R.string.Onboarding_V2_Profile_Title))
    }

    /**
     * Resets the shared push-service flag after each test, so the unavailable case does not carry
     * into the others.
     */
    @After
    fun restorePushService() {
        ShadowFirebaseMessaging.serviceAvailable = true
    }

    @Test
    fun userWithCompleteProfileReachesMainComposeActivity() {
        stub.accounts.completeUser("j2-complete")
        signIn(launchFromLauncher(), "j2-complete")
        follow(MainComposeActivity::class.java)
        waitForText(app.getString(R.string.Dashboard_Title))
    }
}
