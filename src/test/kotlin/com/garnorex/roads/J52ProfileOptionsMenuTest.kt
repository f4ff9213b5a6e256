package com.garnorex.roads

import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * J52: the profile options menu. Another user's profile offers its link, QR code and a report; my
 * own profile its link, QR code, my entourage and my routes.
 */
class J52ProfileOptionsMenuTest : RoadsAppHarness() {
    @Test
    fun sharesAndReportsAnotherUsersProfile() {
        val other = stub.accounts.profile("profile-seed-2")
        val me = openProfileOf("j52-reporter", "Carl Hoffmann")

        openOptionsMenu()
        tap(app.getString(R.string.General_ShareLink))
        val link = sharedLink()
        assertTrue(link, link.endsWith("/users/${other.handle}"))

        openOptionsMenu()
        tap(app.getString(R.string.ActivityButton_Report))
        confirmAndReport("Impersonates another driver")
        waitUntil("the report to reach the backend") { stub.social.reports.containsKey(other.id to me.id) }
    }

    @Test
    fun myOwnMenuOpensMyRoutes() {
        openMyProfile("j52-menu")
        openOptionsMenu()
        tapOnlyButton(app.getString(R.string.MyRoads_NavigationBar_Title))
        see(app.getString(R.string.MyRoads_Section_SharedWithMe_Title))
    }
}
