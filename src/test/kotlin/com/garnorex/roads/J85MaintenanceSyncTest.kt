package com.garnorex.roads

import androidx.lifecycle.Lifecycle
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * J85: the maintenance/legal metadata sync is scheduled while the app is in the background and
 * stopped when it comes back; its run saves the backend's plist.
 */
class J85MaintenanceSyncTest : RoadsAppHarness() {
    private fun syncWork() = WorkManager.getInstance(app).getWorkInfosByTag("com.garnorex.roads.maintenance").get()

    @Test
    fun backgroundSchedulesPeriodicSyncAndForegroundStopsIt() {
        val scenario = launchSignedIn("j85-user")
        val localCopy = File(app.filesDir, "maintenance/maintenance-ios-v4.plist")
        assertFalse(localCopy.exists())
        scenario.moveToState(Lifecycle.State.STARTED)  // the app loses focus: onPause
        // Queued or already running: a periodic request is never finished until it is cancelled.
        waitUntil("the sync to be scheduled") { syncWork().any { !it.state.isFinished } }
        val scheduled = syncWork().filter { !it.state.isFinished }
        assertEquals(1, scheduled.size)
        assertTrue(scheduled[0].periodicityInfo!!.repeatIntervalMillis == 15 * 60_000L)
        waitUntil("the sync to save the plist") { localCopy.exists() }

        scenario.moveToState(Lifecycle.State.RESUMED)
        advance(200)
        waitUntil("the sync to be cancelled") { syncWork().all { it.state == WorkInfo.State.CANCELLED } }
    }
}
