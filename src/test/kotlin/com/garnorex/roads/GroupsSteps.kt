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
    org.robolectric.shadows.ShadowLog.stream = System.out
    launchSignedIn(subject)
    tap(app.getString(R.string.Group_Title))
    waitForText(app.getString(R.string.Groups_Page_MyGroups_Title))
    return profileIdOf(subject)
}

fun RoadsAppHarness.profileIdOf(subject: String): String = stub.accounts.ensureAccount(subject).profileId!!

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
    // A search result row shows the name without the description that recommendation cards show.
    val result = hasText(title) and hasClickAction() and !hasText("About $title")
    waitOrDump("the search result") { compose.onAllNodes(result).fetchSemanticsNodes().size == 1 }
    compose.onNode(result).performClick()
    waitOrDump("the group's detail") { !shows(app.getString(R.string.Groups_Page_MyGroups_Title)) && shows(title) }
}

/**
 * Scrolls the screen's vertical list down until a node with [text] is composed (the semantics
 * action directly, as the test's clock is advanced by hand).
 */
fun RoadsAppHarness.scrollToText(text: String, substring: Boolean = false) {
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
