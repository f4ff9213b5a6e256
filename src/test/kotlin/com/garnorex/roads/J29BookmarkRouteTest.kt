/*
 * Bookmarks one of the user's seeded routes from the top bar menu and waits until the stub records
 * it. It then removes the bookmark through the menu item, which now carries the unset label.
 */
package com.garnorex.roads

import org.junit.Test

/** J29: bookmark a route from the top bar menu, then take the bookmark back. */
class J29BookmarkRouteTest : RoadsAppHarness() {
    @Test
    fun bookmarkAndUnbookmark() {
        val route = seedMyRoute("j29-user", "Vineyard curves")
        val me = profileIdOf("j29-user")
        launchSignedIn("j29-user")
        openMyRoute("Vineyard curves")
        see(app.getString(R.string.DriveNow_Title_Regular))

        tapMenu(app.getString(R.string.ActivityButton_Bookmark_Set))
        waitUntil("the bookmark to reach the backend") { stub.social.bookmarkedBy(route.id, me) }
        // Moves the clock four seconds before the second menu tap.
        advance(4000)
        tapMenu(app.getString(R.string.ActivityButton_Bookmark_Unset))
        waitUntil("the bookmark to be taken back") { !stub.social.bookmarkedBy(route.id, me) }
    }
}
