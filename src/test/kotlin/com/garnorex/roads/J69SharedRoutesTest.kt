/*
 * Adds a group share of the seeded route Sunset loop straight into the stub, then opens the
 * shared-routes screen from the group menu.
 */
package com.garnorex.roads

import org.junit.Test

/** J69: the routes shared in a group are listed on its shared-routes screen. */
class J69SharedRoutesTest : RoadsAppHarness() {
    @Test
    fun listsTheRoutesSharedInTheGroup() {
        val group = addGroup("J69 Route Swappers")
        addThread(group, "Share your loops")
        makeMember("j69-user", group)
        val route = stub.routes.routes.values.first { it.name == "Sunset loop" }
        stub.routes.shares += backendstub.Routes.Share(backendstub.newId("share"), route.id, route.authorId, "group", group.id)
        openGroupsTab("j69-user")
        openMyGroupThreads("J69 Route Swappers")
        waitForText("Share your loops")

        openGroupMenu()
        tap(app.getString(R.string.CarPlay_Routes_Menu_SharedRoutes))
        // The thread's title must be gone too, so the route is found on the new screen and not on
        // the thread list.
        waitOrDump("the shared route") { shows("Sunset loop") && !shows("Share your loops") }
    }
}
