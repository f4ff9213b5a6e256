/*
 * Creates a group through the Groups tab's create flow, then checks the stored group's owner,
 * description and visibility, and that its title appears in the list.
 */
package com.garnorex.roads

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** J60: creating a public group with a name and description makes me its owner and lists it in my groups. */
class J60CreateGroupTest : RoadsAppHarness() {
    @Test
    fun createsAPublicGroup() {
        val me = openGroupsTab("j60-user")
        tapGroupsTopBarButton(2)
        tap(app.getString(R.string.Group_Visibility_Public))
        // The details stage has at least two text fields; the first takes the name and the second
        // the description.
        waitUntil("the details stage") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size >= 2 }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("J60 Night Riders")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Drives after sunset")
        tap(app.getString(R.string.General_Create))

        waitOrDump("the confirmation") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.Group_Create_Success_Title) }
        val group = stub.groups.groups.values.single { it.title == "J60 Night Riders" }
        // openGroupsTab returns the user's id, which must equal the new group's owner id.
        assertEquals(me, group.ownerId)
        assertEquals("Drives after sunset", group.description)
        assertEquals("public", group.visibility)
        waitForText("J60 Night Riders")
    }
}
