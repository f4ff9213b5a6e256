package com.garnorex.roads

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import org.junit.Assert.assertEquals
import org.junit.Test

/** J50: set my driving preference from the badge on my profile. */
class J50DrivingPreferenceTest : RoadsAppHarness() {
    @Test
    fun swipesToTheNextPreferenceAndSavesIt() {
        val me = openMyProfile("j50-driver")
        // The badge in the header's corner shows once the preference has loaded.
        tapClickable("the driving preference badge") { nodes ->
            nodes.firstOrNull { val b = it.boundsInRoot; b.width in 55f..65f && b.height in 55f..65f }
        }
        see(app.getString(R.string.DrivingPreference_Title))
        see("Balanced")
        compose.onAllNodes(hasScrollAction()).onFirst().performTouchInput { swipeLeft() }
        see("Curvy")
        tap(app.getString(R.string.General_Save))

        waitUntil("the preference to be saved") { me.drivingPreferenceId == "drivingpref-curvy" }
        assertEquals("drivingpref-curvy", me.drivingPreferenceId)
    }
}
