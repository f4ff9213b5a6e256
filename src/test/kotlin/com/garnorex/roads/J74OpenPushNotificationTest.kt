package com.garnorex.roads

import android.content.Intent
import backendstub.obj
import com.garnorex.roads.start.StartActivity
import org.junit.Assert.assertNotNull
import org.junit.Test

/** J74: a push notification is tapped: StartActivity gets its "link_v1" payload and opens the linked screen. */
class J74OpenPushNotificationTest : RoadsAppHarness() {
    @Test
    fun tappedFollowerNotificationOpensFollowersProfile() {
        val me = stub.accounts.completeUser("j74-user").profile!!
        val follower = stub.accounts.profiles.values.first { it.id.startsWith("profile-seed") }
        stub.social.notify(me.id, follower.id, "follow", "new-follower", obj("profile" to stub.accounts.social(follower)), "${follower.displayName} follows you")
        val notification = stub.social.notifications.last()
        EmulatedDevice.saveSession(app, "j74-user")

        // What the notification's PendingIntent starts: StartActivity with the message data as extras.
        launch<StartActivity>(Intent(app, StartActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra("link_v1", """{"data":{"id":"${notification.id}"}}"""))
        follow(MainComposeActivity::class.java)
        waitForText(follower.displayName!!)
        assertNotNull(notification.read)
    }
}
