/*
 * Deletes a seeded route through the menu and the confirmation dialog. It then waits until the
 * stub no longer holds the route's id and the success message shows.
 */
package com.garnorex.roads

import org.junit.Test

/** J32: delete my route after confirming. */
class J32DeleteRouteTest : RoadsAppHarness() {
    @Test
    fun confirmedDeleteRemovesTheRoute() {
        val route = seedMyRoute("j32-user", "Short lived")
        launchSignedIn("j32-user")
        openMyRoute("Short lived")
        see(app.getString(R.string.DriveNow_Title_Regular))

        tapMenu(app.getString(R.string.General_Delete))
        tapText(app.getString(R.string.Route_Action_Delete_Confirmation_ButtonConfirmTitle))
        waitUntil("the route to be deleted") { !stub.routes.routes.containsKey(route.id) }
        see(app.getString(R.string.Route_Action_Delete_Succeeded))
    }
}
