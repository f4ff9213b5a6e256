/*
 * Invites a seeded person: a member opens the invite screen from the group menu, searches for
 * Vera, taps the matching row and sends the invitation. The stub must then hold an invitation
 * linking this group, the seeded profile and the signed-in member.
 */
package com.garnorex.roads

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Test

/** J68: a member searches people by name, picks one and invites them to the group. */
class J68InviteUsersTest : RoadsAppHarness() {
    @Test
    fun invitesAPerson() {
        val group = addGroup("J68 Open Doors")
        addThread(group, "Say hi")
        makeMember("j68-user", group)
        val me = openGroupsTab("j68-user")
        openMyGroupThreads("J68 Open Doors")
        waitForText("Say hi")

        openGroupMenu()
        tap(app.getString(R.string.Groups_GroupInvite_Title))
        waitUntil("the search field") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("Vera")
        // Excludes editable nodes, so only a clickable result row can match and never the search
        // field.
        val row = hasText("Vera Novak", substring = true) and hasClickAction() and !hasSetTextAction()
        waitOrDump("the person found") { compose.onAllNodes(row).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(row).onFirst().performClick()
        // Gives the selection time to register before the invite button is tapped.
        advance(300)
        tap(app.getString(R.string.Groups_GroupInvite_InviteCTA))

        waitOrDump("the invitation") { stub.groups.invitations.values.any { it.groupId == group.id && it.inviteeId == "profile-seed-6" && it.inviterId == me } }
    }
}
