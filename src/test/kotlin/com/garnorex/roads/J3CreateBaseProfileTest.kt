/*
 * Signs in a new account, fills in name and handle, and checks that the stub stored both on the
 * profile and recorded a legal acceptance.
 */
package com.garnorex.roads

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J3: onboarding, create the base profile (name, handle, legal acceptance). */
class J3CreateBaseProfileTest : RoadsAppHarness() {
    @Test
    fun newUserCreatesProfileAndMovesOn() {
        signInNewUser("j3-user")
        fillBaseInfo("Jay Three", "jay.three")
        // Reaching the next welcome page shows that the base-info step was accepted.
        waitForText(app.getString(R.string.Onboarding_V2_Welcome_2_Title))

        val profile = account("j3-user").profile!!
        assertEquals("jay.three", profile.handle)
        assertEquals("Jay Three", profile.displayName)
        assertTrue(account("j3-user").legal.isNotEmpty())
    }
}
