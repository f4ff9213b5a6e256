/*
 * Seeds a route and a friend the user follows, then shares the route with the friend through the
 * menu's share screen. It checks that the stub holds exactly one share record for the route, with
 * the right sender and receiver.
 */
package com.garnorex.roads

import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

/** J33: share my private route with a user I follow. */
class J33ShareRouteTest : RoadsAppHarness() {
    @Test
    fun routeIsSharedWithAFollowedUser() {
        val route = seedMyRoute("j33-user", "For a friend")
        val me = profileIdOf("j33-user")
        val friend = profileIdOf("j33-friend")
        // Puts the user into the friend's follower map directly in the stub, so the friend counts
        // as someone the user follows.
        stub.accounts.profiles.getValue(friend).followers[me] = Date()
        launchSignedIn("j33-user")
        openMyRoute("For a friend")
        see(app.getString(R.string.DriveNow_Title_Regular))

        tapMenu(app.getString(R.string.ActivityButton_Route_ShareRoute))
        tapText(app.getString(R.string.General_AcceptAndContinue))
        see(app.getString(R.string.RouteShare_Title))
        tapText("j33.friend")
        tapText(app.getString(R.string.Groups_GroupInvite_InviteCTA))

        waitUntil("the share to reach the backend") { stub.routes.shares.any { it.routeId == route.id } }
        // single fails if the share was recorded more than once.
        val share = stub.routes.shares.single { it.routeId == route.id }
        assertEquals(friend, share.receiverId)
        assertEquals(me, share.senderId)
    }
}
