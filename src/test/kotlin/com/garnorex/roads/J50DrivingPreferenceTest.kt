package com.garnorex.roads

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import org.junit.Assert.assertEquals
import org.junit.Test

/** J50: set my driving preference from the badge on my profile. */
class J50DrivingPreferenceTest : RoadsAppHarness() {
    @Test
    fun swipesToAnotherPreferenceAndSavesIt() {
        val me = openMyProfile("j50-driver")
        // The badge in the header's bottom end corner shows once the preference has loaded.
        tapClickable("the driving preference badge") { nodes ->
            nodes.filter { val b = it.boundsInRoot; b.width in 55f..65f && b.height in 55f..65f }.maxByOrNull { it.boundsInRoot.right }
        }
        see(app.getString(R.string.DrivingPreference_Title))
        see("Balanced")
        // The preferences' pager is the horizontally scrolling node of the sheet; Balanced, the
        // user's, is its last page; a swipe to the right lands on Speedy.
        val sheet = compose.onAllNodes(hasText(app.getString(R.string.DrivingPreference_Title)), useUnmergedTree = true)
            .fetchSemanticsNodes().first().root().id
        val scrolling = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))
        scrolling[scrolling.fetchSemanticsNodes().indexOfFirst { it.root().id == sheet }].performTouchInput { swipeRight() }
        see("Flowing roads where the car can stretch its legs.")
        tap(app.getString(R.string.General_Save))

        waitUntil("the preference to be saved") { me.drivingPreferenceId == "drivingpref-speedy" }
        assertEquals("drivingpref-speedy", me.drivingPreferenceId)
    }
}
