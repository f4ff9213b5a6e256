// Steps the groups job tests share: a signed-in user on the Groups tab, and the stand-in's groups.
package com.garnorex.roads

import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.semantics.getOrNull
import java.util.Date

/** Signs [subject] in (a finished profile), opens the Groups tab and returns the user's profile id. */
fun RoadsAppHarness.openGroupsTab(subject: String): String {
    launchSignedIn(subject)
    tap(app.getString(R.string.Group_Title))
    waitForText(app.getString(R.string.Groups_Page_MyGroups_Title))
    return profileIdOf(subject)
}

/** A group of the stand-in's seeds, by its title. */
fun RoadsAppHarness.seedGroup(title: String) = stub.groups.groups.values.first { it.title == title }

/** Makes the user of [subject] a member of [group] before the app loads it (as an earlier join would). */
fun RoadsAppHarness.makeMember(subject: String, group: backendstub.Groups.Group) {
    stub.accounts.completeUser(subject)
    group.members[profileIdOf(subject)] = Date()
}

/** Taps the Groups home's top bar button: 0 notifications, 1 search, 2 create (their icons have no label). */
fun RoadsAppHarness.tapGroupsTopBarButton(index: Int) {
    val buttons = androidx.compose.ui.test.SemanticsMatcher.expectValue(
        androidx.compose.ui.semantics.SemanticsProperties.Role, androidx.compose.ui.semantics.Role.Button)
    compose.onAllNodes(buttons)[index].performClick()
}

/** Prints what the screen shows (for a failing test's report). */
fun RoadsAppHarness.dumpScreen() {
    println(compose.onAllNodes(isRoot()).printToString(maxDepth = 100))
}

/**
 * Puts a group into the stand-in as its owner [ownerId] would have made it (with the members
 * [memberIds]); its description is "About <title>".
 */
fun RoadsAppHarness.addGroup(
    title: String, ownerId: String = "profile-seed-1", visibility: String = "public",
    memberIds: List<String> = listOf("profile-seed-2"), tags: List<String> = listOf("testing"),
): backendstub.Groups.Group {
    val g = backendstub.Groups.Group(backendstub.newId("group"), ownerId, title, "About $title", visibility)
    if (visibility == "protected") g.passcode = "4321"
    g.tags = tags
    g.members[ownerId] = g.created
    memberIds.forEach { g.members[it] = g.created }
    stub.groups.groups[g.id] = g
    stub.social.registerEntity(g.id, "group", ownerId)
    return g
}

/** From the Groups home: searches the group by its title and opens its detail. */
fun RoadsAppHarness.openGroupDetail(title: String) {
    tapGroupsTopBarButton(1)
    waitUntil("the search field") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
    compose.onNode(hasSetTextAction()).performTextInput(title)
    // A search result row: inside the overlay (a clickable box that holds the search field).
    val overlay = hasClickAction() and androidx.compose.ui.test.hasAnyDescendant(hasSetTextAction())
    val result = hasText(title) and hasClickAction() and !hasSetTextAction() and androidx.compose.ui.test.hasAnyAncestor(overlay)
    waitOrDump("the search result") { compose.onAllNodes(result).fetchSemanticsNodes().size == 1 }
    advance(1000)
    compose.onNode(result).performClick()
    waitOrDump("the group's detail") { !shows(app.getString(R.string.Groups_Page_MyGroups_Title)) && shows(title) }
}

/**
 * Scrolls the screen's vertical list down until a node with [text] is composed (the semantics
 * action directly, as the test's clock is advanced by hand).
 */
fun RoadsAppHarness.scrollGroupListTo(text: String, substring: Boolean = false) {
    val list = androidx.compose.ui.test.SemanticsMatcher.keyIsDefined(androidx.compose.ui.semantics.SemanticsProperties.VerticalScrollAxisRange)
    waitOrDump("\"$text\" in the list") {
        if (compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty()) return@waitOrDump true
        compose.onAllNodes(list).fetchSemanticsNodes().firstOrNull()
            ?.config?.getOrNull(androidx.compose.ui.semantics.SemanticsActions.ScrollBy)?.action?.invoke(0f, 150f)
        false
    }
}

/** Waits as [RoadsAppHarness.waitUntil] does; prints the screen when it times out. */
fun RoadsAppHarness.waitOrDump(what: String, seconds: Int = 30, condition: () -> Boolean) {
    try {
        waitUntil(what, seconds, condition)
    } catch (e: AssertionError) {
        dumpScreen()
        throw e
    }
}

/** Opens the top bar's options menu (its overflow button: the rightmost button of the top bar). */
fun RoadsAppHarness.openGroupMenu() {
    val buttons = androidx.compose.ui.test.SemanticsMatcher.expectValue(
        androidx.compose.ui.semantics.SemanticsProperties.Role, androidx.compose.ui.semantics.Role.Button)
    val nodes = compose.onAllNodes(buttons)
    val index = nodes.fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.bottom <= 70f }.maxBy { it.value.boundsInRoot.right }.index
    nodes[index].performClick()
}

/** Taps the confirm button of the dialog the app shows. */
fun RoadsAppHarness.confirmGroupDialog() {
    waitUntil("a dialog") { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
    dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    advance(200)
}

/** Puts a thread by [authorId] into the group's category [category] (0 "General", 1 "Drive together", ...) in the stand-in. */
fun RoadsAppHarness.addThread(group: backendstub.Groups.Group, title: String, authorId: String = group.ownerId, category: Int = 0): backendstub.Groups.Post {
    val p = backendstub.Groups.Post(backendstub.newId("post"), group.id, authorId, backendstub.Groups.CATEGORIES[category].first, title, "Text of $title", emptyList())
    stub.groups.posts[p.id] = p
    stub.social.registerEntity(p.id, "group_post", authorId)
    return p
}

/** From the Groups home: opens the threads of one of my groups. */
fun RoadsAppHarness.openMyGroupThreads(title: String) {
    tap(title)
    waitOrDump("the group's threads") { !shows(app.getString(R.string.Groups_Page_MyGroups_Title)) && shows(title) }
}
