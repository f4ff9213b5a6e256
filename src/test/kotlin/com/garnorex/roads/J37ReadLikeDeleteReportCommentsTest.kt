/*
 * Seeds two comments by others, dated two hours and one hour ago, plus one by the user with no
 * date given. It then opens the route and works through the comments. Order is checked by vertical
 * position. Each action waits on the stub: a like on the older comment, a report on the newer one,
 * and deletion of the user's own.
 */
package com.garnorex.roads

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextInput
import backendstub.Social
import java.util.Date
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** J37: read a route's comments newest first, like one, report another, delete my own. */
class J37ReadLikeDeleteReportCommentsTest : RoadsAppHarness() {
    @Test
    fun readLikeReportAndDeleteComments() {
        val route = seededRoute("Morning loop")
        val older = Social.Comment("comment-j37-1", route.id, "profile-seed-1", "J37 older: great curves", emptyList(), Date(System.currentTimeMillis() - 7_200_000))
        val newer = Social.Comment("comment-j37-2", route.id, "profile-seed-2", "J37 newer: too much traffic", emptyList(), Date(System.currentTimeMillis() - 3_600_000))
        stub.accounts.completeUser("j37-user")
        val me = profileIdOf("j37-user")
        val mine = Social.Comment("comment-j37-3", route.id, me, "J37 mine: a typo", emptyList())
        // Registers each comment as an entity with its kind and author, alongside its entry in the
        // comment map.
        listOf(older, newer, mine).forEach { stub.social.comments[it.id] = it; stub.social.registerEntity(it.id, "comment", it.authorId) }

        launchSignedIn("j37-user")
        openRouteFromDriveTab(route)
        scrollToText(older.text)
        // Gives the top edge, in root coordinates, of the first node containing the text; a
        // smaller value is higher on screen.
        fun top(text: String) = compose.onAllNodes(hasText(text, substring = true)).onFirst().fetchSemanticsNode().positionInRoot.y
        assertTrue("newest first", top(mine.text) < top(newer.text) && top(newer.text) < top(older.text))

        buttonBelow(older.text).press()
        waitUntil("the like at the backend") { stub.social.likers(older.id).contains(me) }

        // The newer comment's menu button sits to the right of its author's name.
        buttonRightOf(stub.accounts.profile(newer.authorId).displayName!!).press()
        tap(app.getString(R.string.Group_Action_Report))
        confirmDialog()
        writeInSheet("Off topic", app.getString(R.string.Group_Action_Report))
        waitUntil("the report at the backend") { stub.social.reports.containsKey(newer.id to me) }

        scrollToText(mine.text)
        // The user's own comment is found through the user's display name, whose menu offers
        // deletion.
        buttonRightOf("j37.user").press()
        tap(app.getString(R.string.General_Delete))
        waitUntil("my comment gone") { !showsPart(mine.text) }
        // The comment must be gone from the stub, not only from the screen.
        assertFalse(stub.social.comments.containsKey(mine.id))
    }
}
