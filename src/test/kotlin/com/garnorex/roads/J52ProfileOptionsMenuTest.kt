package com.garnorex.roads

import org.junit.Test

/**
 * J52: the options menu of my profile. The first commit implements only its entourage and my-routes
 * entries (the entourage one leads where J51's follower count leads); sharing a profile, its QR code
 * and reporting a profile have no code (see the report).
 */
class J52ProfileOptionsMenuTest : RoadsAppHarness() {
    @Test
    fun menuOpensMyRoutes() {
        openMyProfile("j52-menu")
        openOptionsMenu()
        tapOnlyButton(app.getString(R.string.MyRoads_NavigationBar_Title))
        see(app.getString(R.string.MyRoads_Section_SharedWithMe_Title))
    }
}
