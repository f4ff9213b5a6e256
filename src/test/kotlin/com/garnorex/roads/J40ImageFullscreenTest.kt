/*
 * Puts a generated photo at the front of a seeded route's pictures, opens it full-screen from the
 * route header and closes it again.
 */
package com.garnorex.roads

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import org.junit.Test

/** J40: open a route's header photo full-screen and close it again. */
class J40ImageFullscreenTest : RoadsAppHarness() {
    @Test
    fun viewARoutePhotoFullScreen() {
        val route = seededRoute("Morning loop")
        route.pictureIds = listOf(stub.files.generated("j40-photo")) + route.pictureIds
        launchSignedIn("j40-user")
        openRouteFromDriveTab(route)

        headerImage().press()
        // Full-screen counts as open once the route description is no longer shown.
        waitUntil("the photo full-screen") { !shows(route.description) }
        dump("j40")
        topRightButton().press()
        waitForText(route.description)
    }
}
