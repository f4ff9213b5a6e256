// Steps the route job tests share (J22 to J36): the create-route menu, a route of the user in the
// stand-in's state, opening it from "My routes", and the top bar's menu and like button.
package com.garnorex.roads

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import backendstub.Routes
import backendstub.newId

/** Taps [text] once it is on screen, failing with what the screen shows instead. */
fun RoadsAppHarness.tapText(text: String) {
    see(text)
    waitUntil("animations to settle", 5) { compose.onAllNodesWithText(text).fetchSemanticsNodes().size == 1 }
    // The click goes to the node itself, also where the small screen leaves it outside the window.
    compose.onAllNodesWithText(text)[0].performSemanticsAction(SemanticsActions.OnClick)
}

/** Opens the create-route menu from the dashboard's "add route" card. */
fun RoadsAppHarness.openCreateRouteMenu() {
    tap(app.getString(R.string.Dashboard_AddRouteCTA_Title))
    waitForText(app.getString(R.string.RouteCreation_Title))
}

/** A round trip of the user [subject] in the stand-in's state, around Stuttgart. */
fun RoadsAppHarness.seedMyRoute(subject: String, name: String, published: Boolean = false): Routes.Route {
    val author = profileIdOf(subject)
    val geometry = stub.routes.loop(48.7758 to 9.1829, 30_000.0, 45.0)
    val route = Routes.Route(newId("route"), author, name, "A loop for the test.", geometry, listOf(geometry[0], geometry[24], geometry[48], geometry.last()), "APP_GENERATOR", 70)
    if (published) { route.status = "APPROVED"; route.publishedDate = route.created }
    stub.routes.routes[route.id] = route
    stub.social.registerEntity(route.id, "route", author)
    return route
}

/** From the dashboard: "See all" of "More routes" opens My routes, where the route is tapped. */
fun RoadsAppHarness.openMyRoute(name: String) {
    waitForText(app.getString(R.string.Dashboard_Section_MoreRoutes_Header_Title))
    compose.onAllNodesWithText(app.getString(R.string.RouteProposalPresetSlider_SeeAll_Title))[0].performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
    tapText(name)
}

/** The clickable icons of the top bar without a label (back, like, menu), left to right. */
private fun RoadsAppHarness.routeTopBarButtons() =
    compose.onAllNodes(hasClickAction() and hasContentDescription("")).fetchSemanticsNodes()
        .filter { it.boundsInRoot.top < 150f }.sortedBy { it.boundsInRoot.left }

/** Opens the top bar's menu and taps the entry [label]. */
fun RoadsAppHarness.tapMenu(label: String) {
    waitUntil("the top bar menu") { routeTopBarButtons().size >= 2 }
    val menu = routeTopBarButtons().last()
    compose.onAllNodes(hasClickAction() and hasContentDescription("")).fetchSemanticsNodes()
    compose.onNode(androidx.compose.ui.test.SemanticsMatcher("node ${menu.id}") { it.id == menu.id }).performClick()
    tap(label)
}

/** Taps the like button of the top bar (left of the menu). */
fun RoadsAppHarness.tapLike() {
    waitUntil("the like button") { routeTopBarButtons().size >= 3 }
    val like = routeTopBarButtons()[routeTopBarButtons().size - 2]
    compose.onNode(androidx.compose.ui.test.SemanticsMatcher("node ${like.id}") { it.id == like.id }).performClick()
}

/** A route of another user [author], published, that [subject] keeps among the bookmarked routes. */
fun RoadsAppHarness.seedBookmarkedRoute(subject: String, author: String, name: String): Routes.Route {
    val route = seedMyRoute(author, name, published = true)
    stub.social.bookmarks.getOrPut(route.id) { linkedMapOf() }[profileIdOf(subject)] = java.util.Date()
    return route
}

/** From the dashboard: My routes, its "bookmarked" tab, then the route. */
fun RoadsAppHarness.openBookmarkedRoute(name: String) {
    waitForText(app.getString(R.string.Dashboard_Section_MoreRoutes_Header_Title))
    compose.onAllNodesWithText(app.getString(R.string.RouteProposalPresetSlider_SeeAll_Title))[0].performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
    tapText(app.getString(R.string.MyRoads_Section_Favorite_Title))
    tapText(name)
}

/** Answers the document picker the app started in the activity of [scenario] (action [action]) with [uri]. */
fun RoadsAppHarness.answerDocumentPicker(scenario: androidx.test.core.app.ActivityScenario<out android.app.Activity>, action: String, uri: android.net.Uri) {
    var activity: android.app.Activity? = null
    scenario.onActivity { activity = it }
    val shadow = org.robolectric.Shadows.shadowOf(activity!!)
    waitUntil("the $action picker") { shadow.peekNextStartedActivityForResult()?.intent?.action == action }
    val started = shadow.nextStartedActivityForResult
    shadow.receiveResult(started.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(uri))
}

/** Taps the clickable node that holds the node with [text] (a card whose texts are not merged into its click layer). */
fun RoadsAppHarness.tapCardAround(text: String) {
    waitUntil("\"$text\" on screen") { compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    val inner = compose.onAllNodesWithText(text, substring = true, useUnmergedTree = true).fetchSemanticsNodes().first()
    // Unclipped bounds: the card may lie below the test window's edge.
    val box = { n: SemanticsNode -> androidx.compose.ui.geometry.Rect(n.positionInRoot, n.size.toSize()) }
    val card = compose.onAllNodes(hasClickAction(), useUnmergedTree = true).fetchSemanticsNodes()
        .filter { box(it).contains(box(inner).center) }
        .minByOrNull { box(it).width * box(it).height }
        ?: throw AssertionError("nothing clickable around \"$text\"")
    compose.onNode(androidx.compose.ui.test.SemanticsMatcher("node ${card.id}") { it.id == card.id }, useUnmergedTree = true).performSemanticsAction(SemanticsActions.OnClick)
}
