package com.garnorex.roads

import androidx.compose.ui.test.hasText
import org.junit.Test

/** J75: the Groups tab of the bottom bar shows the count of unread notifications. */
class J75UnreadBadgeTest : RoadsAppHarness() {
    @Test
    fun bottomBarShowsUnreadCount() {
        val me = stub.accounts.completeUser("j75-user")
        follows(otherUser("j75-dora"), me)
        follows(otherUser("j75-emil"), me)
        follows(otherUser("j75-finn"), me)
        launchSignedIn("j75-user")
        val groupsTab = hasText(app.getString(R.string.Group_Title)) and hasText("3")
        waitUntil("the badge on the Groups tab") { compose.onAllNodes(groupsTab).fetchSemanticsNodes().isNotEmpty() }
    }
}
