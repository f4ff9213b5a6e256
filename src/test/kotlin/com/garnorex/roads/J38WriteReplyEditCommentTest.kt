/*
 * Drives the route detail screen through the comment flow against the backend stub: post a
 * top-level comment, reply to it, then edit it, checking after each step that the text is on
 * screen and in the stub's comment store.
 */
package com.garnorex.roads

import org.junit.Assert.assertEquals
import org.junit.Test

/** J38: write a comment on a route, reply to it and edit it. */
class J38WriteReplyEditCommentTest : RoadsAppHarness() {
    @Test
    fun writeReplyToAndEditAComment() {
        val route = seededRoute("Sunset loop")
        launchSignedIn("j38-user")
        val me = profileIdOf("j38-user")
        openRouteFromDriveTab(route)

        tapInList(app.getString(R.string.ActivityButton_AddComment))
        writeInSheet("J38 first take", app.getString(R.string.General_Create))
        scrollToText("J38 first take")
        // single fails if the user has no comment on the route or more than one, so this also
        // proves that the post created exactly one.
        val comment = stub.social.comments.values.single { it.parentId == route.id && it.authorId == me }
        assertEquals("J38 first take", comment.text)

        tapInList(app.getString(R.string.Comment_Action_Reply))
        writeInSheet("J38 an answer", app.getString(R.string.General_Create))
        scrollToText("J38 an answer")
        assertEquals("J38 an answer", stub.social.comments.values.single { it.parentId == comment.id }.text)

        buttonRightOf("j38.user").press()
        tap(app.getString(R.string.General_Edit))
        writeInSheet("J38 second take", app.getString(R.string.General_Edit))
        scrollToText("J38 second take")
        assertEquals("J38 second take", comment.text)
    }
}
