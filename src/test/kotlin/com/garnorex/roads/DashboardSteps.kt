// Steps of the dashboard (Inspiration tab) tests: taps on nodes further down the scrolling
// dashboard, text input, and what the stand-in knows of the signed-in user.
package com.garnorex.roads

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import backendstub.Profile

/** Waits for the text, scrolls the dashboard (and any row) to its first node and taps it. */
fun RoadsAppHarness.tapScrolled(text: String) {
    waitForText(text)
    waitUntil("animations to settle", 5) { compose.onAllNodesWithText(text).fetchSemanticsNodes().size == 1 }
    compose.onAllNodesWithText(text).onFirst().performScrollTo()
    advance(300)
    compose.onAllNodesWithText(text).onFirst().performClick()
}

/** Types into the (only) text field on screen. */
fun RoadsAppHarness.typeText(text: String) {
    waitUntil("a text field") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
    compose.onAllNodes(hasSetTextAction()).onFirst().performClick()
    compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(text)
}

/** Every text the screen shows now. */
fun RoadsAppHarness.shownTexts(): List<String> =
    compose.onAllNodes(SemanticsMatcher("any node") { true }, useUnmergedTree = true).fetchSemanticsNodes()
        .flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
