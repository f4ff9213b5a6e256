package com.garnorex.roads

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction
import org.junit.Assert.assertEquals
import org.junit.Test

/** J24: plan an A-to-B route: the start is where the user is, the destination found by search. */
class J24WayPointTripTest : RoadsAppHarness() {
    @Test
    fun tripFromStartToSearchedDestinationIsGenerated() {
        launchSignedIn("j24-user")
        openCreateRouteMenu()
        tapText(app.getString(R.string.RouteCreation_Action_Editor_Button))
        tapText(app.getString(R.string.RouteEditor_Header_Textfield_Placeholder_Route_Destination))
        see(app.getString(R.string.RouteGenerator_Request_LocationSearch_Title))
        compose.onNode(hasSetTextAction()).performTextInput("Munich")
        tapText("München")
        advance(1000)
        println("EDITOR24: " + screenTexts())

        val before = stub.routes.proposals.size
        tapText(app.getString(R.string.RouteGenerator_Map_Button_Done_Title))
        see(app.getString(R.string.RoutePublisher_Button_Save))
        waitUntil("the trip to be asked for") { stub.routes.proposals.size > before }
        val proposal = stub.routes.proposals.values.last()
        assertEquals("trip", proposal.type)
        assertEquals(listOf(48.7758 to 9.1829, 48.1371 to 11.5754), proposal.waypoints.map { (la, lo) -> Math.round(la * 1e4) / 1e4 to Math.round(lo * 1e4) / 1e4 })
    }
}
