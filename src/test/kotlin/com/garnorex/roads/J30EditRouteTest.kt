/*
 * Seeds a route, opens it in the publisher from the menu, replaces its name and saves. It then
 * waits up to the given limit for the stub's route to carry the new name before checking the
 * screen.
 */
package com.garnorex.roads

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import org.junit.Test

/** J30: edit my route's name in the publisher; the new name is saved and shown. */
class J30EditRouteTest : RoadsAppHarness() {
    @Test
    fun renamedRouteIsSaved() {
        val route = seedMyRoute("j30-user", "Old name")
        launchSignedIn("j30-user")
        openMyRoute("Old name")
        see(app.getString(R.string.DriveNow_Title_Regular))

        tapMenu(app.getString(R.string.Route_Action_OpenInPublisher))
        see(app.getString(R.string.RoutePublisher_Title_Title))
        // Clears the first text field before typing, so the input replaces its text rather than
        // adding to it.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextClearance()
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("Castle tour")
        advance(500)
        compose.onAllNodesWithText(app.getString(R.string.RoutePublisher_Button_Save)).onLast().performSemanticsAction(SemanticsActions.OnClick)

        try {
            waitUntil("the new name to reach the backend", 15) { route.name == "Castle tour" }
        } catch (e: AssertionError) {
            // On timeout, the failure message carries the visible screen texts and the WorkManager
            // state of the unique work named by the route id.
            throw AssertionError("work: " + androidx.work.WorkManager.getInstance(app).getWorkInfosForUniqueWork(route.id).get() + " screen " + screenTexts())
        }
        see("Castle tour")
    }
}
