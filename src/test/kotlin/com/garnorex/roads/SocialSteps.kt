// Steps of the social, explore and my-routes job tests (J37 to J45, J84).
package com.garnorex.roads

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.printToString
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import backendstub.Routes
import android.content.Intent
import org.robolectric.Shadows.shadowOf
import java.io.File
import org.robolectric.shadows.ShadowDialog

/** Writes the semantics trees of all windows to target/dumps/[name].txt (for finding nodes while writing a test). */
fun RoadsAppHarness.dump(name: String) {
    val roots = compose.onAllNodes(isRoot())
    val text = (0 until roots.fetchSemanticsNodes().size).joinToString("\n\n") { roots[it].printToString(maxDepth = 80) }
    File("target/dumps/$name.txt").apply { parentFile.mkdirs() }.writeText(text)
}

/** Scrolls the screen's vertical list until the first node with the text is in view, then taps it. */
fun RoadsAppHarness.tapInList(text: String) {
    scrollToText(text)
    // Through its click action where it has one: the bottom bar may cover the node's centre.
    val node = compose.onAllNodesWithText(text).onFirst()
    if (SemanticsActions.OnClick in node.fetchSemanticsNode().config) node.performSemanticsAction(SemanticsActions.OnClick) else node.performClick()
}

/**
 * Scrolls the screen's first vertical list (by its scroll action, animated on the manual clock) until
 * the text is in view; a lazy list composes its items only as they come near, so it scrolls down until
 * the text is there.
 */
fun RoadsAppHarness.scrollToText(text: String) {
    waitUntil("a scrolling list") { compose.onAllNodes(scroller).fetchSemanticsNodes().isNotEmpty() }
    val window = compose.onAllNodes(isRoot()).fetchSemanticsNodes().last().boundsInRoot
    repeat(100) {
        val delta = if (compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isEmpty()) 250f else {
            val node = compose.onAllNodes(hasText(text, substring = true)).onFirst().fetchSemanticsNode()
            val b = Rect(node.positionInRoot, node.size.toSize())
            // In view when its top shows below the top bar and its middle (where a tap lands) above the bottom bar.
            if (b.top >= 64f && (b.center.y <= window.bottom - 100f || b.top <= 130f)) return
            b.top - 120f
        }
        compose.onAllNodes(scroller).onFirst().performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, delta) }
        advance(300)
    }
    dump("scroll-failed")
    throw AssertionError("\"$text\" not found in the list")
}

private val scroller = SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)

/** The clickable nodes of the top bar (top 64 px), left to right: back, the screen's actions, the options menu. */
fun RoadsAppHarness.topBarButtons(): List<SemanticsNodeInteraction> {
    val all = compose.onAllNodes(hasClickAction())
    return (0 until all.fetchSemanticsNodes().size).map { all[it] }
        .filter { it.fetchSemanticsNode().boundsInRoot.let { b -> b.bottom <= 70f && b.top >= 0f } }
        .sortedBy { it.fetchSemanticsNode().boundsInRoot.left }
}

/** Opens the top bar's options menu and picks the item with the label. */
fun RoadsAppHarness.pickOption(label: String) {
    topBarButtons().last().performClick()
    tap(label)
}

/** The profile id of the signed-in test user [subject]. */
fun RoadsAppHarness.profileIdOf(subject: String): String = stub.accounts.byId.getValue(stub.accounts.bySubject.getValue(subject)).profileId!!

/** Opens the dashboard's first story of the region (Stuttgart's restaurant story) and waits for its text. */
fun RoadsAppHarness.openStory(): String {
    val story = stub.regions.story("story-1-restaurant")!!
    tapInList(story.headline)
    waitForText(story.subHeadline)
    return story.id
}

/** Presses the button the way a tap does, through its click action (for buttons that other views overlap on the small test screen). */
fun SemanticsNodeInteraction.press() = performSemanticsAction(SemanticsActions.OnClick)

/** Confirms the Android alert dialog on screen. */
fun RoadsAppHarness.confirmDialog() {
    waitUntil("an alert dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    advance(300)
}

/** Waits until the app starts an activity with the intent action (a chooser, a browser) and returns its intent. */
fun RoadsAppHarness.waitForStartedAction(action: String): Intent {
    var intent: Intent? = null
    waitUntil("an activity for $action") {
        while (intent == null) {
            val next = shadowOf(app).nextStartedActivity ?: break
            if (next.action == action) intent = next
        }
        intent != null
    }
    return intent!!
}

private fun RoadsAppHarness.enabledClickables(): List<SemanticsNodeInteraction> {
    val all = compose.onAllNodes(hasClickAction() and isEnabled())
    return (0 until all.fetchSemanticsNodes().size).map { all[it] }
}

private fun SemanticsNodeInteraction.box() = fetchSemanticsNode().let { Rect(it.positionInRoot, it.size.toSize()) }

/** The rightmost enabled button on the line of the text (a comment's menu on its author's line, a follow button on a person's row). */
fun RoadsAppHarness.buttonRightOf(text: String): SemanticsNodeInteraction {
    val line = compose.onAllNodes(hasText(text, substring = true)).onFirst().box()
    return enabledClickables().filter { it.box().let { b -> b != line && b.top <= line.bottom && b.bottom >= line.top && b.left > line.left + 50f } }
        .maxBy { it.box().left }
}

/** The leftmost enabled button on the first line of buttons below the text (a comment's like button below its text). */
fun RoadsAppHarness.buttonBelow(text: String): SemanticsNodeInteraction {
    val line = compose.onAllNodes(hasText(text, substring = true)).onFirst().box()
    val below = enabledClickables().filter { it.box().top >= line.bottom }
    val firstLine = below.minOf { it.box().top } + 40f
    return below.filter { it.box().top <= firstLine }.minBy { it.box().left }
}

/** The seeded route with the name. */
fun RoadsAppHarness.seededRoute(name: String): Routes.Route = stub.routes.routes.values.first { it.name == name }

/** Opens the route from the Drive tab's slider of routes around Stuttgart and waits for its details. */
fun RoadsAppHarness.openRouteFromDriveTab(route: Routes.Route) {
    tap(app.getString(R.string.Record_Title))
    tap(route.name)
    waitForText(route.description)
}

/** Taps the button with the text where a title on screen has the same text (a sheet's "Report" title and button). */
fun RoadsAppHarness.tapButton(text: String) {
    val matcher = hasText(text) and hasClickAction()
    waitUntil("button \"$text\"") { compose.onAllNodes(matcher).fetchSemanticsNodes().size == 1 }
    advance(500)
    compose.onAllNodes(matcher).onFirst().performClick()
}

/** The photo at the top of a detail screen: the topmost enabled button that spans the screen's width. */
fun RoadsAppHarness.headerImage(): SemanticsNodeInteraction =
    enabledClickables().filter { it.box().width >= 280f && it.box().top >= 60f }.minBy { it.box().top }

/** The button at the top right of the screen (the close button of a full-screen overlay). */
fun RoadsAppHarness.topRightButton(): SemanticsNodeInteraction =
    enabledClickables().filter { it.box().top < 120f }.maxBy { it.box().right }

/** Types the text into the open sheet's text field (after clearing it) and taps the sheet's button. */
fun RoadsAppHarness.writeInSheet(text: String, button: String) {
    waitUntil("a text field") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
    advance(500)
    val field = compose.onAllNodes(hasSetTextAction()).onFirst()
    field.performTextClearance()
    field.performTextInput(text)
    tapButton(button)
}

/** True while a node shows the text as part of its text (comment texts end in a space on screen). */
fun RoadsAppHarness.showsPart(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

