package com.garnorex.roads

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import org.junit.Assert.assertEquals
import org.junit.Test

/** J50: set my driving preference from the badge on my profile. */
class J50DrivingPreferenceTest : RoadsAppHarness() {
    @Test
    fun swipesToTheNextPreferenceAndSavesIt() {
        val me = openMyProfile("j50-driver")
        // The badge in the header's bottom end corner shows once the preference has loaded.
        tapClickable("the driving preference badge") { nodes ->
            nodes.filter { val b = it.boundsInRoot; b.width in 55f..65f && b.height in 55f..65f }.maxByOrNull { it.boundsInRoot.right }
        }
        see(app.getString(R.string.DrivingPreference_Title))
        see("Balanced")
        // The preferences' pager is the horizontally scrolling node of the sheet.
        val sheet = compose.onAllNodes(hasText(app.getString(R.string.DrivingPreference_Title)), useUnmergedTree = true)
            .fetchSemanticsNodes().first().root().id
        val scrolling = compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))
        scrolling[scrolling.fetchSemanticsNodes().indexOfFirst { it.root().id == sheet }].performTouchInput { swipeLeft() }
        see("As many bends as the region offers.")
        tap(app.getString(R.string.General_Save))

        try { waitUntil("the preference to be saved") { me.drivingPreferenceId == "drivingpref-curvy" } } catch (e: AssertionError) { throw AssertionError("pref ${me.drivingPreferenceId} screen ${textsOnScreen()}") }
        assertEquals("drivingpref-curvy", me.drivingPreferenceId)
    }
}
