package com.garnorex.roads

import androidx.lifecycle.Lifecycle
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * J85: the maintenance/legal metadata sync is scheduled while the app is in the background and
 * stopped when it comes back. (Robolectric runs no WorkManager scheduler here, so the periodic
 * run itself is not driven.)
 */
class J85MaintenanceSyncTest : RoadsAppHarness() {
    private fun syncWork() = WorkManager.getInstance(app).getWorkInfosByTag("com.garnorex.roads.maintenance").get()

    @Test
    fun backgroundSchedulesPeriodicSyncAndForegroundStopsIt() {
        val scenario = launchSignedIn("j85-user")
        scenario.moveToState(Lifecycle.State.STARTED)  // the app loses focus: onPause
        waitUntil("the sync to be scheduled") { syncWork().any { it.state == WorkInfo.State.ENQUEUED } }
        val scheduled = syncWork().filter { it.state == WorkInfo.State.ENQUEUED }
        assertEquals(1, scheduled.size)
        assertTrue(scheduled[0].periodicityInfo!!.repeatIntervalMillis == 15 * 60_000L)

        scenario.moveToState(Lifecycle.State.RESUMED)
        advance(200)
        waitUntil("the sync to be cancelled") { syncWork().all { it.state == WorkInfo.State.CANCELLED } }
    }
}
