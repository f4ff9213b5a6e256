package com.garnorex.roads

import androidx.compose.ui.test.onAllNodesWithText
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** J58: the Groups tab lists my bookmarked and other groups once each, and recommends groups I am not in. */
class J58GroupsHomeTest : RoadsAppHarness() {
    @Test
    fun showsMyGroupsBookmarksAndRecommendations() {
        makeMember("j58-user", seedGroup("Swabian Back Roads"))
        val bookmarked = seedGroup("Alpine Pass Collectors")
        makeMember("j58-user", bookmarked)
        stub.social.bookmarks.getOrPut(bookmarked.id) { linkedMapOf() }[profileIdOf("j58-user")] = Date()

        openGroupsTab("j58-user")
        waitForText("Swabian Back Roads")
        waitForText("Alpine Pass Collectors")
        waitForText("Tuscany Coast Club")
        assertEquals(1, compose.onAllNodesWithText("Alpine Pass Collectors").fetchSemanticsNodes().size)
        assertFalse(shows(app.getString(R.string.Groups_EmptyView_MyGroups_Text)))
    }
}
