/*
 * Posts a thread through the group's add form and checks the post stored in the stub. Its author
 * must be the signed-in profile and its text the body, and it must fall in the general category
 * because the form's category was left as it was.
 */
package com.garnorex.roads

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Test

/** J66: a member writes a new thread in a group's first category; it is posted and listed. */
class J66CreateThreadTest : RoadsAppHarness() {
    @Test
    fun postsANewThread() {
        val group = addGroup("J66 Thread Makers")
        addThread(group, "Welcome aboard")
        makeMember("j66-user", group)
        val me = openGroupsTab("j66-user")
        openMyGroupThreads("J66 Thread Makers")
        waitForText("Welcome aboard")

        compose.onAllNodesWithContentDescription("thread_add").onFirst().performClick()
        // The form counts as ready once at least two editable fields exist; the first is taken as
        // the title and the second as the body.
        waitUntil("the thread form") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size >= 2 }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Sunday run to the lake")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Meet at nine")
        tap(app.getString(R.string.General_Create))

        // Both conditions must hold: the list shows the new title and no editable field remains,
        // so the form has closed.
        waitOrDump("the new thread in the list") { shows("Sunday run to the lake") && compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
        val post = stub.groups.posts.values.single { it.groupId == group.id && it.title == "Sunday run to the lake" }
        assertEquals(me, post.authorId)
        assertEquals("Meet at nine", post.text)
        assertEquals("category-general", post.categoryId)
    }
}
