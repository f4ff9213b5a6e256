/*
 * Turns notifications off through the Robolectric notification manager shadow, taps the notice on
 * the Groups tab and waits for it to disappear. On API 33 and above, it then checks that the
 * resumed main activity requested exactly the POST_NOTIFICATIONS permission.
 */
package com.garnorex.roads

import android.Manifest
import android.app.NotificationManager
import android.os.Build
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J70: with the app's notifications off, the Groups tab shows a notice; tapping it asks for the permission. */
class J70NotificationPermissionNoticeTest : RoadsAppHarness() {
    @Test
    fun noticeAsksForTheNotificationPermission() {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        openGroupsTab("j70-user")
        val title = app.getString(R.string.NotificationCenter_Permission_Title)
        tap(title)
        waitUntil("the notice to go") { !shows(title) }

        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainComposeActivity>().single()
        // Below API 33 this runtime permission does not exist, so there only the notice's
        // dismissal is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request?.requestedPermissions?.toList())
        }
    }
}
