/*
 * Seeds a member, leaves the group through its menu and the confirmation dialog, then checks the
 * success toast, the returning subscribe action and the group's member map.
 */
package com.garnorex.roads

import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** J63: a member leaves a group from its detail's menu. */
class J63LeaveGroupTest : RoadsAppHarness() {
    @Test
    fun leavesAGroup() {
        val group = addGroup("J63 Leavers Lounge")
        makeMember("j63-user", group)
        val me = openGroupsTab("j63-user")
        openGroupDetail("J63 Leavers Lounge")
        // Waits until the detail shows this label before opening the menu, so the menu is not
        // opened while the screen is still loading.
        waitForText(app.getString(R.string.Group_Action_Message_Menu))
        openGroupMenu()
        tap(app.getString(R.string.Group_Action_Unsubscribe))
        confirmGroupDialog()
        waitUntil("the confirmation") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.Group_Action_Unsubscribe_Successful) }
        waitForText(app.getString(R.string.Group_Action_Subscribe))
        assertFalse(group.members.containsKey(me))
    }
}
