/*
 * Two other users follow the signed-in one, which creates two notifications. Opening Anna's must
 * start the main activity with her profile deep link and mark it read in the stub, and the
 * mark-all icon must then mark Ben's as read as well.
 */
package com.garnorex.roads

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** J71: open the notification centre, open a notification, then mark all as read. */
class J71NotificationCentreTest : RoadsAppHarness() {
    @Test
    fun openNotificationThenMarkAllAsRead() {
        val me = stub.accounts.completeUser("j71-user")
        val anna = otherUser("j71-anna")
        val ben = otherUser("j71-ben")
        val annaFollows = follows(anna, me)
        val benFollows = follows(ben, me)
        launchSignedIn("j71-user")
        openNotificationCentre()
        // Waiting for Ben's entry makes sure the list has loaded before Anna's is tapped.
        waitForText(benFollows)
        tap(annaFollows)

        val opened = waitForStarted(MainComposeActivity::class.java)
        assertEquals(Uri.parse("rbpandroid://com.garnorex.roads/profile/${anna.profileId}"), opened.data)
        // A lambda, so each check re-reads the stub's notification list instead of a snapshot.
        val mine = { stub.social.notifications.filter { it.recipientId == me.profileId } }
        waitUntil("the notification to be read at the stand-in") { mine().single { it.title == annaFollows }.read != null }

        tapTopBarIcon(1, 4) // back, mark all as read, settings, close
        waitUntil("all notifications read at the stand-in") { mine().all { it.read != null } }
        assertNotNull(mine().single { it.title == benFollows }.read)
        assertTrue(mine().size == 2)
    }
}
