/*
 * Generates a round trip, asks for a new one through the refresh button, and saves that second
 * proposal under a new name. Each step waits on the stub. After refresh it waits for a different
 * last proposal, and after saving it waits for a route id on the second proposal. That id is then
 * used to look up the stored route and its author.
 */
package com.garnorex.roads

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J26: review a generated round trip, regenerate it, and save the new proposal as my route. */
class J26SaveProposalTest : RoadsAppHarness() {
    @Test
    fun regeneratedProposalIsSavedAsMyRoute() {
        launchSignedIn("j26-user")
        openCreateRouteMenu()
        tapText(app.getString(R.string.RouteCreation_Action_Generator_Button))
        tapText(app.getString(R.string.RouteEditor_Create_Title))
        see(app.getString(R.string.RoutePublisher_Button_Save))
        // Keeps the first proposal so the wait below can tell when a regenerated one replaces it
        // as the last entry.
        val first = stub.routes.proposals.values.last()

        // the refresh button: the unlabelled icon button in the row of "Save"
        val save = compose.onAllNodesWithText(app.getString(R.string.RoutePublisher_Button_Save)).fetchSemanticsNodes().first().boundsInRoot
        // The refresh button has no label. It is picked from the clickable nodes with an empty
        // content description as the one nearest the "Save" text, summing the vertical distance
        // between centres and the gap from the node's right edge to Save's left edge.
        val refresh = compose.onAllNodes(hasClickAction() and hasContentDescription("")).fetchSemanticsNodes()
            .minBy { Math.abs(it.boundsInRoot.center.y - save.center.y) + Math.abs(it.boundsInRoot.right - save.left) }
        // Matches the chosen node by its semantics id, since it has no text to find it by.
        compose.onNode(androidx.compose.ui.test.SemanticsMatcher("refresh") { it.id == refresh.id }).performSemanticsAction(SemanticsActions.OnClick)
        waitUntil("a new proposal") { stub.routes.proposals.values.last() != first }
        val second = stub.routes.proposals.values.last()
        assertNotEquals(first.id, second.id)

        advance(2000)
        tap(app.getString(R.string.RoutePublisher_Button_Save))
        see(app.getString(R.string.RoutePublisher_Title_Title))
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("Hill loop")
        advance(500)
        // The publisher screen shows a second "Save", and the last one submits the form.
        compose.onAllNodesWithText(app.getString(R.string.RoutePublisher_Button_Save)).onLast().performSemanticsAction(SemanticsActions.OnClick)

        // The stub fills in the proposal's route id only once the route is created, so this is the
        // signal that saving went through.
        waitUntil("the route to be created") { second.routeId != null }
        see("Hill loop")
        see(app.getString(R.string.DriveNow_Title_Regular))
        val route = stub.routes.routes.getValue(second.routeId!!)
        assertEquals("Hill loop", route.name)
        assertEquals(profileIdOf("j26-user"), route.authorId)
        assertTrue(second.accepted)
    }
}
