/*
 * Opens the round-trip generator, sets the duration slider to two through its semantics action,
 * creates the proposal and checks the request that reached the stub. The proposal count is taken
 * before creating, so the test can wait for a new entry.
 */
package com.garnorex.roads

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Assert.assertEquals
import org.junit.Test

/** J23: plan a round trip from the start point with a chosen duration; the proposal is generated and shown. */
class J23RoundTripTest : RoadsAppHarness() {
    @Test
    fun roundTripOfTwoHoursIsGeneratedFromTheStart() {
        launchSignedIn("j23-user")
        openCreateRouteMenu()
        tapText(app.getString(R.string.RouteCreation_Action_Generator_Button))
        see(app.getString(R.string.RouteGenerator_Map_InfoTitle))

        val before = stub.routes.proposals.size
        // The value 2 stands for two hours, as the 7200 seconds checked below show.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
            .performSemanticsAction(SemanticsActions.SetProgress) { it(2f) }
        advance(500)
        tapText(app.getString(R.string.RouteEditor_Create_Title))

        see(app.getString(R.string.RoutePublisher_Button_Save))
        waitUntil("the round trip to be asked for") { stub.routes.proposals.size > before }
        val proposal = stub.routes.proposals.values.last()
        assertEquals("roundtrip", proposal.type)
        assertEquals(7200, (proposal.request["roundtripPreferences"] as Map<*, *>)["durationInSeconds"])
        // The request's start point must be exactly this "lat,lng" string, with four decimals on
        // each side.
        assertEquals("48.7758,9.1829", proposal.request["latLng"])
    }
}
