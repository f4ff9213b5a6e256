package com.garnorex.roads

import androidx.activity.ComponentActivity
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * J51: from my entourage, find a user, follow them from their profile, see them among the people I
 * follow, and unfollow them there.
 */
class J51FollowTest : RoadsAppHarness() {
    @Test
    fun followsAUserFromTheirProfileAndUnfollowsFromMyEntourage() {
        val me = openMyProfile("j51-follower")
        val anna = stub.accounts.profile("profile-seed-1")
        tapFirstByAction(app.getString(R.string.Community_Menu_People_Followers_Title))
        tap(app.getString(R.string.Profile_Entourage_Followers_Empty_Button))
        tap("Anna Berger")

        see(app.getString(R.string.Profile_Header_RegisteredSince_Title))
        tapButtonBeside("Anna Berger")
        waitUntil("the follow to reach the backend") { anna.followers.containsKey(me.id) }

        (frontActivity() as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        tap(app.getString(R.string.Community_Menu_People_Following_Title))
        see("@alpine.anna")
        advance(1000) // the pager settles on the tab
        tap(app.getString(R.string.Community_People_Unfollow))
        waitUntil("the unfollow to reach the backend") { !anna.followers.containsKey(me.id) }
        assertFalse(anna.followers.containsKey(me.id))
    }
}
