/*
 * Fills the feedback form opened from settings, ticks the log-permission check box and sends the
 * form. It then checks in the stub that the profile's feedback carries the e-mail, the
 * description, the permission flag and an attached log file, and that the form has closed. The
 * check box has no text, so it is found by position below the Diagnostic data title after the
 * sheet is scrolled.
 */
package com.garnorex.roads

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J80: send feedback from settings, with the permission to attach the logs. */
class J80SendFeedbackTest : RoadsAppHarness() {
    @Test
    fun feedbackWithLogsReachesTheBackend() {
        launchSignedIn("j80-user")
        // Looked up first so the stub's feedback entries can be matched to this profile.
        val profileId = stub.accounts.byId[stub.accounts.bySubject["j80-user"]]!!.profileId!!
        openSettings()
        scrollTo(app.getString(R.string.General_Feedback))
        tap(app.getString(R.string.General_Feedback))
        waitForText(app.getString(R.string.Diagnostics_Form_Title))
        // The form's two fields, once the sheet is open: e-mail above the description.
        waitUntil("the form's fields") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 2 }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("j80@example.com")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("The map is too green")
        // The permission's check box: the one tappable without text below the Diagnostic data title
        // (out of the sheet's view here, so clipped to nothing).
        compose.onNode(hasAnyDescendant(hasSetTextAction()) and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
            .performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 400f) }
        // Lets the scroll settle before any positions are read.
        advance(500)
        val title = compose.onNode(hasText(app.getString(R.string.Diagnostics_Form_Data_Title))).fetchSemanticsNode().boundsInRoot.top
        // Candidates are clickable nodes at or below the title, or with empty bounds when clipped
        // out of view, that have no text and no set-text action. The one with the smallest top is
        // taken, and if none is left the error lists the bounds and text of every clickable node.
        val box = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { (it.boundsInRoot.top >= title || it.boundsInRoot.isEmpty) && it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty() && !it.config.contains(SemanticsActions.SetText) }
            .minByOrNull { it.boundsInRoot.top } ?: error("no check box below $title in " + compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().map { it.boundsInRoot.toString() + it.config.getOrNull(SemanticsProperties.Text) })
        // Clicking through the semantics action works even when the node is clipped to empty
        // bounds.
        compose.onNode(SemanticsMatcher("check box") { it.id == box.id }).performSemanticsAction(SemanticsActions.OnClick)
        tap(app.getString(R.string.report_navigationBar_button_trailing))
        waitUntil("the feedback at the stand-in") { stub.files.feedback.any { it["profileId"] == profileId } }
        val sent = stub.files.feedback.single { it["profileId"] == profileId }
        assertEquals("j80@example.com", sent["email"])
        assertEquals("The map is too green", sent["description"])
        assertEquals("true", sent["dataPermission"])
        // Either file extension is accepted for the attached logs.
        assertTrue(sent["logs"].orEmpty().endsWith(".txt") || sent["logs"].orEmpty().endsWith(".log"))
        waitUntil("the form to close") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
    }
}
