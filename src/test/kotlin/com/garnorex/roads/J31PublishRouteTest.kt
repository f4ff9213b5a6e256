/*
 * Makes a seeded private route public through the menu and checks that the stub marks it published
 * with status APPROVED. It then makes the route private again and waits for the success text.
 */
package com.garnorex.roads

import org.junit.Assert.assertEquals
import org.junit.Test

/** J31: make my private route public, then private again. */
class J31PublishRouteTest : RoadsAppHarness() {
    @Test
    fun publishAndUnpublish() {
        val route = seedMyRoute("j31-user", "Quiet valley")
        launchSignedIn("j31-user")
        openMyRoute("Quiet valley")
        // The route starts private, so the menu first offers to make it public.
        see(app.getString(R.string.Route_Visibility_Private_Title))

        tapMenu(app.getString(R.string.Route_Action_Visibility_MakePublic))
        waitUntil("the route to be published") { route.published }
        assertEquals("APPROVED", route.status)
        advance(4000)
        tapMenu(app.getString(R.string.Route_Action_Visibility_MakePrivate))
        waitUntil("the route to be private again") { !route.published }
        see(app.getString(R.string.Route_Action_Visibility_MakePrivate_Succeeded))
    }
}
