/*
 * Grants location permissions, opens a seeded route and taps "Drive now". It then polls the main
 * activity's fragments until the navigation fragment has a route, and checks its polyline against
 * the encoded waypoints.
 */
package com.garnorex.roads

import android.Manifest
import backendstub.Polyline
import com.garnorex.roads.route.navigation.RouteNavigationFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J36: "Drive now" starts turn-by-turn navigation along the route's navigation points. */
class J36DriveNowTest : RoadsAppHarness() {
    @Test
    fun driveNowHandsTheRouteToNavigation() {
        val route = seedMyRoute("j36-user", "Drive me")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = launchSignedIn("j36-user")
        openMyRoute("Drive me")
        tapText(app.getString(R.string.DriveNow_Title_Regular))

        var fragment: RouteNavigationFragment? = null
        waitUntil("navigation to start") {
            // The fragment is looked up again on each poll, since it appears only after the tap.
            main.onActivity { a -> fragment = a.supportFragmentManager.fragments.filterIsInstance<RouteNavigationFragment>().firstOrNull() }
            fragment?.hasRoute == true
        }
        assertEquals(Polyline.encode(route.waypoints), fragment!!.polyline)
    }
}
