package com.garnorex.roads

import org.junit.Assert.assertTrue
import org.junit.Test

/** J64: sharing a group by link hands the group's web link to the system's share sheet. */
class J64ShareGroupTest : RoadsAppHarness() {
    @Test
    fun sharesTheGroupsLink() {
        val group = addGroup("J64 Link Sharers")
        openGroupsTab("j64-user")
        openGroupDetail("J64 Link Sharers")
        waitForText(app.getString(R.string.Group_Action_Subscribe))
        openGroupMenu()
        tap(app.getString(R.string.Group_Action_share))

        val link = sharedLink()
        assertTrue(link, link.endsWith("/groups/${group.slug}"))
    }
}
