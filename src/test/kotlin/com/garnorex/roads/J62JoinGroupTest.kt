/*
 * Opens a protected group seeded by addGroup, enters a wrong PIN and then the accepted one,
 * checking the stub's member map and the header's switch to the message action after each try.
 */
package com.garnorex.roads

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** J62: joining a protected group takes its PIN; a wrong PIN is refused. */
class J62JoinGroupTest : RoadsAppHarness() {
    @Test
    fun joinsAProtectedGroupWithItsPin() {
        val group = addGroup("J62 Code Club", visibility = "protected")
        val me = openGroupsTab("j62-user")
        openGroupDetail("J62 Code Club")
        val joinWithCode = app.getString(R.string.Group_Action_SubscribeProtected)
        tap(joinWithCode)

        // The PIN sheet: its title and its button carry the same label as the header's button.
        waitUntil("the PIN sheet") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("1111")
        // onLast picks the sheet's button, since the header button under it carries the same
        // label.
        compose.onAllNodesWithText(joinWithCode).onLast().performClick()
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.Group_Action_Subscribe_Failure) }
        // After the refusal the PIN sheet stays open, so the second try types into the same field.
        assertFalse(group.members.containsKey(me))

        compose.onNode(hasSetTextAction()).performTextInput("4321")
        compose.onAllNodesWithText(joinWithCode).onLast().performClick()
        waitForText(app.getString(R.string.Group_Action_Message_Menu))
        assertTrue(group.members.containsKey(me))
        // Counting exactly one node checks that the message action is not shown twice.
        assertEquals(1, compose.onAllNodesWithText(app.getString(R.string.Group_Action_Message_Menu)).fetchSemanticsNodes().size)
    }
}
