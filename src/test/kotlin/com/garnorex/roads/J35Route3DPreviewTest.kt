/*
 * Taps the route card that shows its length and checks that the 3D preview activity is requested
 * with the route id. It then launches that intent itself and waits for the elevation sheet title.
 */
package com.garnorex.roads

import com.garnorex.roads.route.preview3d.Route3DPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** J35: tapping the route preview opens the 3D flyover of the route. */
class J35Route3DPreviewTest : RoadsAppHarness() {
    @Test
    fun previewOpensTheFlyoverOfTheRoute() {
        val route = seedMyRoute("j35-user", "Flyover loop")
        launchSignedIn("j35-user")
        openMyRoute("Flyover loop")
        see(app.getString(R.string.DriveNow_Title_Regular))

        tapCardAround("33 km")
        val intent = waitForStarted(Route3DPreviewActivity::class.java)
        assertEquals(route.id, intent.getStringExtra("Route3DPreviewActivity.extraRouteId"))
        // Under Robolectric a started activity is only recorded, so the test launches it itself to
        // see its screen.
        launch<Route3DPreviewActivity>(intent)
        see(app.getString(R.string.RouteElevationBottomSheet_Title))
    }
}
