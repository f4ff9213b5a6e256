package com.garnorex.roads

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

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

        var chooser: Intent? = null
        waitUntil("the share sheet") {
            chooser = chooser ?: generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            chooser != null
        }
        @Suppress("DEPRECATION")
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val link = send.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(link, link.endsWith("/groups/${group.slug}"))
    }
}
