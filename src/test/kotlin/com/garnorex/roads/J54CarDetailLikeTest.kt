package com.garnorex.roads

import org.junit.Assert.assertTrue
import org.junit.Test

/** J54: open another user's car from their profile, see its details and like it. */
class J54CarDetailLikeTest : RoadsAppHarness() {
    @Test
    fun opensAnotherUsersCarAndLikesIt() {
        val car = carOf(stub.accounts.profile("profile-seed-2"), "Alfa Romeo", "Giulia GTA")
        val me = openProfileOf("j54-liker", "Carl Hoffmann")
        tapFirstByAction("Alfa Romeo Giulia GTA")
        see("Alfa Romeo\nGiulia GTA")

        // The like button sits left of the options button in the top bar.
        tapClickable("the like button") { nodes ->
            nodes.filter { it.boundsInRoot.top < 100f }.sortedByDescending { it.boundsInRoot.right }.getOrNull(1)
        }
        waitUntil("the like to reach the backend") { stub.social.likers(car.id).contains(me.id) }
        assertTrue(stub.social.likers(car.id).contains(me.id))
    }
}
