package com.garnorex.roads

import android.content.DialogInterface
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** J57: report another user's car from its options menu, with a reason. */
class J57ReportCarTest : RoadsAppHarness() {
    @Test
    fun reportsAnotherUsersCar() {
        val car = carOf(stub.accounts.profile("profile-seed-3"), "Ferrari", "Dino 246")
        val me = openProfileOf("j57-reporter", "Chiara Rossi")
        tapFirstByAction("Ferrari Dino 246")
        see("Ferrari\nDino 246")

        openOptionsMenu()
        tap(app.getString(R.string.ActivityButton_Report))
        waitUntil("the report confirmation") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        see(app.getString(R.string.report_navigationBar_Title))
        compose.onNode(hasSetTextAction()).performTextInput("Fake listing, not a real car")
        tapOnlyButton(app.getString(R.string.Group_Action_Report))

        waitUntil("the report to reach the backend") { stub.social.reports.containsKey(car.id to me.id) }
        waitUntil("the thank-you message") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.Car_Report_Succeeded) }
        assertTrue(stub.social.reports.containsKey(car.id to me.id))
    }
}
