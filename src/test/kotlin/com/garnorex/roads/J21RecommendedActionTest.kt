package com.garnorex.roads

import com.garnorex.roads.dashboard.AppSession
import org.junit.Test

/** J21: the dashboard shows the action recommended for my profile (when the session draws it). */
class J21RecommendedActionTest : RoadsAppHarness() {
    @Test
    fun recommendedActionIsShown() {
        drawActionRecommendation()
        launchSignedIn("j21-user")
        // A new user has neither a picture, a car nor a route: every recommendation completes the profile.
        waitForText("Complete your profile")
    }

    /** Makes the session's one-in-five draw come out for showing the recommendation. */
    private fun drawActionRecommendation() {
        val field = AppSession::class.java.getDeclaredField("showDashboardActionRecommendation")
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        unsafe.putBoolean(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), true)
    }
}
