package com.garnorex.roads

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Assert.assertFalse
import org.junit.Test

/** J67: I read my thread in a group and delete it from its menu. */
class J67ThreadDetailTest : RoadsAppHarness() {
    @Test
    fun readsAndDeletesMyThread() {
        val group = addGroup("J67 Readers Circle")
        addThread(group, "Rules of the road")
        makeMember("j67-user", group)
        val mine = addThread(group, "My route question", authorId = profileIdOf("j67-user"))
        openGroupsTab("j67-user")
        openMyGroupThreads("J67 Readers Circle")

        // Through its click action: the thread's card may lie below the test window's edge.
        waitForText("My route question")
        compose.onAllNodesWithText("My route question").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        waitOrDump("the thread's text") { shows("Text of My route question") }
        openGroupMenu()
        waitOrDump("the menu") { shows(app.getString(R.string.Group_Action_Delete)) }
        tap(app.getString(R.string.Group_Action_Delete))
        confirmGroupDialog()
        waitOrDump("the list without the thread") { shows("Rules of the road") && !shows("My route question") }
        assertFalse(stub.groups.posts.containsKey(mine.id))
    }
}
