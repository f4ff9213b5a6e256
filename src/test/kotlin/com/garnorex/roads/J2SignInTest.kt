package com.garnorex.roads

import org.junit.Test

/** J2: sign in with OpenID from the login screen, through the browser, at the stand-in. */
class J2SignInTest : RoadsAppHarness() {
    @Test
    fun newUserSignsInAndReachesOnboarding() {
        signIn(launchFromLauncher())
        waitForText(app.getString(R.string.Onboarding_V2_Profile_Title))
    }

    @Test
    fun userWithCompleteProfileReachesMainComposeActivity() {
        stub.accounts.completeUser("j2-complete")
        signIn(launchFromLauncher(), "j2-complete")
        follow(MainComposeActivity::class.java)
        waitForText(app.getString(R.string.Dashboard_Title))
    }
}
