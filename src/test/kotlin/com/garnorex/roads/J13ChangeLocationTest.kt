/*
 * Opens the place picker by tapping the dashboard's current place name, searches for another place
 * and picks the suggestion. It then checks that the dashboard reloads and that the stub's profile
 * stores the new coordinate.
 */
package com.garnorex.roads

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Test

/** J13: choose another place for the dashboard; it loads that region and saves it in my profile. */
class J13ChangeLocationTest : RoadsAppHarness() {
    @Test
    fun choosingAPlaceReloadsTheDashboardAndSavesTheRegion() {
        launchSignedIn("j13-user")
        // Waits for the seeded region's name before tapping it, because that name opens the
        // picker.
        waitForText("Stuttgart")
        compose.onAllNodesWithText("Stuttgart").onFirst().performClick()
        typeText("Salzburg")
        waitUntil("the suggestion") { compose.onAllNodesWithText("Austria", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Austria", substring = true).onFirst().performClick()
        waitForText("A loop around Salzburg")
        val region = profileOf("j13-user").coordinate!!
        // Each axis may differ from the expected place by up to 0.01 degrees.
        assertEquals(47.8095, region.first, 0.01)
        assertEquals(13.0550, region.second, 0.01)
    }
}
