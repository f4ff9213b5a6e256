/*
 * Seeds a group owned by one seeded profile, with another as member and a tag, then scrolls its
 * detail to each section in turn.
 */
package com.garnorex.roads

import org.junit.Test

/** J61: a group's detail shows its description, tags, admins and members. */
class J61GroupDetailTest : RoadsAppHarness() {
    @Test
    fun showsAboutTagsAdminsAndMembers() {
        addGroup("J61 Eifel Ring Friends", ownerId = "profile-seed-4", memberIds = listOf("profile-seed-5"), tags = listOf("nordschleife"))
        openGroupsTab("j61-user")
        openGroupDetail("J61 Eifel Ring Friends")
        // The subscribe button shows because the viewer is not a member.
        waitForText(app.getString(R.string.Group_Action_Subscribe))
        scrollGroupListTo("About J61 Eifel Ring Friends")
        scrollGroupListTo("nordschleife", substring = true)
        scrollGroupListTo(app.getString(R.string.Groups_GroupInfo_Admins))
        scrollGroupListTo("Peter Maier")
        scrollGroupListTo("Wim de Vries")
    }
}
