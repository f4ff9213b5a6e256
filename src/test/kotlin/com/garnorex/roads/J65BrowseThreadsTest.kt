/*
 * Seeds two threads, the second in category 1, and lists a member's threads. It switches tab to
 * find the second thread, then bookmarks the group from its menu and checks both the stub and the
 * menu's changed label.
 */
package com.garnorex.roads

import org.junit.Assert.assertTrue
import org.junit.Test

/** J65: a group's threads are listed per category; the group is bookmarked from the menu. */
class J65BrowseThreadsTest : RoadsAppHarness() {
    @Test
    fun browsesCategoriesAndBookmarksTheGroup() {
        val group = addGroup("J65 Category Crew")
        addThread(group, "Hello everyone")
        addThread(group, "Convoy to the coast", category = 1)
        makeMember("j65-user", group)
        val me = openGroupsTab("j65-user")
        openMyGroupThreads("J65 Category Crew")
        waitForText("Hello everyone")

        // The thread added with category 1 is expected under the Drive together tab.
        tap("Drive together")
        waitOrDump("the category's thread") { shows("Convoy to the coast") }

        openGroupMenu()
        tap(app.getString(R.string.Group_Action_Bookmark_Set))
        waitUntil("the bookmark") { stub.social.bookmarkedBy(group.id, me) }
        openGroupMenu()
        waitForText(app.getString(R.string.Group_Action_Bookmark_Unset))
        assertTrue(stub.social.bookmarkedBy(group.id, me))
    }
}
