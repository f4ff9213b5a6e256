// Steps of the dashboard (Inspiration tab) tests: taps on nodes further down the scrolling
// dashboard, text input, and what the stand-in knows of the signed-in user.
package com.garnorex.roads

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput

/**
 * Waits for the text and taps its first (or last) node through its click action, so that nodes
 * further down the dashboard or along a row need no scrolling first.
 */
fun RoadsAppHarness.tapScrolled(text: String, last: Boolean = false) {
    see(text)
    advance(500)
    val nodes = compose.onAllNodesWithText(text)
    val node = if (last) nodes.onLast() else nodes.onFirst()
    node.performSemanticsAction(SemanticsActions.OnClick)
}

/** Types into the (only) text field on screen. */
fun RoadsAppHarness.typeText(text: String) {
    waitUntil("a text field") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
    compose.onAllNodes(hasSetTextAction()).onFirst().performClick()
    compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(text)
}
