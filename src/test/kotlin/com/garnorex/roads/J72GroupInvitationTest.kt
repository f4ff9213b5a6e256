package com.garnorex.roads

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Assert.assertFalse
import org.junit.Test

/** J72: in the notification centre's Invites tab, accept the invitation listed first and decline the other. */
class J72GroupInvitationTest : RoadsAppHarness() {
    @Test
    fun acceptOneInvitationDeclineTheOther() {
        val me = stub.accounts.completeUser("j72-user")
        val carla = otherUser("j72-carla")
        val (alpine, coast) = stub.groups.groups.values.let { g -> g.first { it.title.startsWith("Alpine") } to g.first { it.title.startsWith("Tuscany") } }
        val toAlpine = invites(carla, me, alpine)
        val toCoast = invites(carla, me, coast)
        launchSignedIn("j72-user")
        openNotificationCentre()
        tap(app.getString(R.string.Group_NotificationCenter_Header_Invites))
        advance(2000)

        // Accept the invitation listed first, decline the other.
        waitForText(alpine.title)
        waitForText(coast.title)
        val (first, second) = listOf(alpine to toAlpine, coast to toCoast)
            .sortedBy { compose.onNode(hasText(it.first.title)).fetchSemanticsNode().positionInRoot.y }
        tapButtonOf(first.first.title, app.getString(R.string.General_Confirm))
        waitUntil("membership at the stand-in") { first.first.members.containsKey(me.profileId) }
        waitUntil("the accepted invitation to leave the list") { !shows(first.first.title) }
        tapButtonOf(second.first.title, app.getString(R.string.General_Cancel))
        waitUntil("the declined invitation gone at the stand-in") { !stub.groups.invitations.containsKey(second.second.id) }
        waitForText(app.getString(R.string.Group_NotificationCenter_Invite_EmptyView_Title))
        assertFalse(stub.groups.invitations.containsKey(first.second.id))
        assertFalse(second.first.members.containsKey(me.profileId))
    }

    /** Taps the button labelled [label] of the invitation to the group [group] (the first such button below its name; unclipped positions, as the card may lie below the window's edge). */
    private fun tapButtonOf(group: String, label: String) {
        waitForText(group)
        val top = compose.onNode(hasText(group)).fetchSemanticsNode().positionInRoot.y
        val button = compose.onAllNodes(hasText(label)).fetchSemanticsNodes().filter { it.positionInRoot.y > top }.minBy { it.positionInRoot.y }
        compose.onNode(SemanticsMatcher(label) { it.id == button.id }).performSemanticsAction(SemanticsActions.OnClick)
    }
}
