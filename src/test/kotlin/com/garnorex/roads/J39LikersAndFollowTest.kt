/*
 * Seeds a like on a story, opens its likers list and follows the liker, then waits for the stub's
 * follower map and for the button's unfollow label.
 */
package com.garnorex.roads

import java.util.Date
import org.junit.Assert.assertTrue
import org.junit.Test

/** J39: see who liked a story and follow one of them. */
class J39LikersAndFollowTest : RoadsAppHarness() {
    @Test
    fun seeWhoLikedAStoryAndFollowThem() {
        val peter = stub.accounts.profile("profile-seed-4")
        // Likes are kept per entity id as a map from liker id to time; seeding before launch makes
        // the liker appear in the list.
        stub.social.likes.getOrPut("story-1-restaurant") { linkedMapOf() }[peter.id] = Date()
        launchSignedIn("j39-user")
        val me = profileIdOf("j39-user")
        openStory()

        tapInList(app.getString(R.string.UserList_Variant_LikeStory_MultipleProminentUser_Text_zero))
        waitForText(app.getString(R.string.Group_Thread_LikedBy_Title))
        waitForText(peter.displayName!!)
        buttonRightOf(peter.displayName!!).press()
        waitUntil("the follow at the backend") { peter.followers.containsKey(me) }
        waitForText(app.getString(R.string.Community_People_Unfollow))
    }
}
