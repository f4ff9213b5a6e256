/*
 * Reports another profile's car from its options menu and waits for the stub's report entry and a
 * success toast.
 */
package com.garnorex.roads

import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** J57: report another user's car from its options menu, with a reason. */
class J57ReportCarTest : RoadsAppHarness() {
    @Test
    fun reportsAnotherUsersCar() {
        val car = carOf(stub.accounts.profile("profile-seed-2"), "Ferrari", "Dino 246")
        val me = openProfileOf("j57-reporter", "Carl Hoffmann")
        tapFirstByAction("Ferrari Dino 246")
        see("Ferrari\nDino 246")

        openOptionsMenu()
        tap(app.getString(R.string.ActivityButton_Report))
        confirmAndReport("Fake listing, not a real car")

        // Reports are keyed by the pair of reported entity id and reporter id.
        waitUntil("the report to reach the backend") { stub.social.reports.containsKey(car.id to me.id) }
        // ShadowToast only exposes the latest toast, so the check polls until it shows the success
        // text.
        waitUntil("the thank-you message") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.Car_Report_Succeeded) }
        assertTrue(stub.social.reports.containsKey(car.id to me.id))
    }
}
