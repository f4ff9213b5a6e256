package com.garnorex.roads

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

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
        var chooser: Intent? = null
        waitUntil("the share sheet") {
            chooser = chooser ?: generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            chooser != null
        }
        @Suppress("DEPRECATION")
        val link = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(link, link.endsWith("/users/${other.handle}"))

        openOptionsMenu()
        tap(app.getString(R.string.ActivityButton_Report))
        waitUntil("the report confirmation") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        see(app.getString(R.string.report_textfield_placeholder))
        compose.onNode(hasSetTextAction()).performTextInput("Impersonates another driver")
        tapOnlyButton(app.getString(R.string.Group_Action_Report))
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
