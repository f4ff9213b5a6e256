/*
 * Seeds a bookmarked route by another author, then likes it and takes the like back through the
 * same button. After each tap it waits on the stub's liker list, with a one-second advance between
 * the taps.
 */
package com.garnorex.roads

import org.junit.Test

/** J28: like a route of someone else, then unlike it. */
class J28LikeRouteTest : RoadsAppHarness() {
    @Test
    fun likeAndUnlike() {
        val route = seedBookmarkedRoute("j28-user", "j28-author", "Ridge run")
        val me = profileIdOf("j28-user")
        launchSignedIn("j28-user")
        openBookmarkedRoute("Ridge run")
        see(app.getString(R.string.DriveNow_Title_Regular))

        tapLike()
        waitUntil("the like to reach the backend") { me in stub.social.likers(route.id) }
        advance(1000)
        tapLike()
        waitUntil("the like to be taken back") { me !in stub.social.likers(route.id) }
    }
}
