package com.garnorex.roads

import org.junit.Test

/** J22: the create-route menu offers round trip, plan with waypoints and GPX import, and opens the editors. */
class J22CreateRouteMenuTest : RoadsAppHarness() {
    @Test
    fun menuOffersTheThreeWaysAndOpensTheRoundTripEditor() {
        launchSignedIn("j22-user")
        openCreateRouteMenu()
        see(app.getString(R.string.RouteCreation_Action_Editor_Button))
        see(app.getString(R.string.RouteCreation_Action_Import_Button))
        tapText(app.getString(R.string.RouteCreation_Action_Generator_Button))
        see(app.getString(R.string.RouteGenerator_Map_InfoTitle))
    }
}
