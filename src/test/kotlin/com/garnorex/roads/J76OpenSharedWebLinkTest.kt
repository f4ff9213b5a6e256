/*
 * Saves a session for one user, then starts StartActivity with a view intent for another user's
 * shared web link and expects the main activity to show that user's display name.
 */
package com.garnorex.roads

import android.content.Intent
import android.net.Uri
import com.garnorex.roads.start.StartActivity
import org.junit.Test

/** J76: the app opens from a shared web link https://deeplink.example/content/<lang>/users/<handle>. */
class J76OpenSharedWebLinkTest : RoadsAppHarness() {
    @Test
    fun sharedProfileLinkOpensProfile() {
        stub.accounts.completeUser("j76-user")
        EmulatedDevice.saveSession(app, "j76-user")
        val shared = stub.accounts.completeUser("j76-shared", handle = "j76shared").profile!!

        // setClass sends the intent straight to StartActivity instead of resolving the link.
        launch<StartActivity>(Intent(Intent.ACTION_VIEW, Uri.parse("https://deeplink.example/content/en/users/${shared.handle}"))
            .setClass(app, StartActivity::class.java))
        follow(MainComposeActivity::class.java)
        waitForText(shared.displayName!!)
    }
}
