/*
 * Picks the first published route within 120 km of the user's region from the stub. It taps the
 * route's name on the dashboard and checks that its description appears.
 */
package com.garnorex.roads

import org.junit.Test

/** J16: a top route of my region opens its details. */
class J16TopRoutesTest : RoadsAppHarness() {
    @Test
    fun topRouteOpensItsDetails() {
        launchSignedIn("j16-user")
        val region = profileOf("j16-user").coordinate!!
        val route = stub.routes.routes.values.first { it.published && backendstub.Regions.distanceMeters(it.geometry.first(), region) < 120_000 }
        see(app.getString(R.string.Dashboard_Section_TopRoutes_Header_Title))
        tapScrolled(route.name)
        see(route.description)
    }
}
