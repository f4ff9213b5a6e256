/*
 * Picks a place through the explore map's location search, then reopens the location selection and
 * clears its history.
 */
package com.garnorex.roads

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextInput
import org.junit.Test

/** J42: search a place on the explore map, then clear the search history. */
class J42ExploreSearchAndHistoryTest : RoadsAppHarness() {
    @Test
    fun searchAPlaceThenClearTheHistory() {
        launchSignedIn("j42-user")
        tap(app.getString(R.string.Record_Title))
        tap("Stuttgart, Baden-Württemberg, Germany")
        // The search screen is taken to be open while any editable text node exists, and closed
        // once none is left.
        waitUntil("the search field") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("Muni")
        tap("München, Bayern, Germany")
        waitUntil("the search to close") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
        waitForText("München, Bayern, Germany")

        // Reopening the selection after a search shows the last-used section, which the clear
        // button then removes.
        tap("München, Bayern, Germany")
        waitForText(app.getString(R.string.Dashboard_LocationSelection_LastUsed_Title))
        tap(app.getString(R.string.Location_Search_Section_Header_History_Button))
        waitUntil("the history to be cleared") { !shows(app.getString(R.string.Dashboard_LocationSelection_LastUsed_Title)) }
    }
}
