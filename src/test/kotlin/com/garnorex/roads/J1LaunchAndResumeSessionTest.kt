/*
 * Signs a complete user in once, then launches from the launcher again. It checks that the second
 * start activity reaches the main activity without starting sign-in.
 */
package com.garnorex.roads

import com.garnorex.roads.start.StartActivity
import org.junit.Assert.assertFalse
import org.junit.Test

/** J1: launch the app and resume the saved session. */
class J1LaunchAndResumeSessionTest : RoadsAppHarness() {
    @Test
    fun nextLaunchGoesOnWithoutSigningInAgain() {
        stub.accounts.completeUser("j1-user")
        signIn(launchFromLauncher(), "j1-user")
        waitForStarted(MainComposeActivity::class.java)

        var second: StartActivity? = null
        launchFromLauncher().onActivity { second = it }
        waitForStarted(MainComposeActivity::class.java)
        assertFalse(EmulatedDevice.signInStarted(second!!))
    }
}
