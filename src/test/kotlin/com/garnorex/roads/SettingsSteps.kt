// Steps shared by the tests of notifications and settings (J71 to J87): reaching the settings and
// the notification centre through their top-bar icons, and what other users do before a test.
package com.garnorex.roads

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onAllNodesWithText
import backendstub.Account
import backendstub.Groups
import backendstub.newId
import backendstub.obj

/** The tappable icons of the top bar (no text but a badge's count), from left to right. */
fun RoadsAppHarness.topBarIcons(): List<SemanticsNode> {
    val limit = 100 * app.resources.displayMetrics.density
    return compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().filter {
        it.boundsInRoot.bottom < limit && it.config.getOrNull(SemanticsProperties.Text).orEmpty().all { t -> t.text.all(Char::isDigit) }
    }.sortedBy { it.boundsInRoot.left }
}

/** Taps the top bar's icon at [index] (negative: from the right) once the bar shows [count] icons. */
fun RoadsAppHarness.tapTopBarIcon(index: Int, count: Int) {
    waitUntil("$count icons in the top bar, not ${topBarIcons().map { it.boundsInRoot }}") { topBarIcons().size == count }
    val node = topBarIcons().let { it[if (index < 0) it.size + index else index] }
    compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }).performClick()
}

/** From the dashboard: the gear at the right of the top bar (profile picture, gear). */
fun RoadsAppHarness.openSettings() {
    tapTopBarIcon(-1, 2)
    waitForText(app.getString(R.string.Settings_Title))
}

/** Scrolls the screen's list down, half a screen at a time, until it shows [text] whole. */
fun RoadsAppHarness.scrollTo(text: String) {
    val list = SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
    waitUntil("a list") { compose.onAllNodes(list).fetchSemanticsNodes().isNotEmpty() }
    repeat(30) {
        val bounds = compose.onAllNodes(list).fetchSemanticsNodes().first().boundsInRoot
        val node = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().firstOrNull()
        if (node != null && node.boundsInRoot.top >= bounds.top && node.boundsInRoot.bottom <= bounds.bottom) return
        compose.onAllNodes(list).onFirst().performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, bounds.height / 2) }
        advance(300)
    }
    throw AssertionError("\"$text\" not found in the list")
}

/** From the dashboard: the Groups tab, then the bell at the left of its top bar (bell, search, add). */
fun RoadsAppHarness.openNotificationCentre() {
    val groups = app.getString(R.string.Group_Title)
    tap(groups)
    waitUntil("the Groups screen's title") { count(groups) == 2 }
    tapTopBarIcon(0, 3)
    waitForText(app.getString(R.string.Community_NotificationCenter_Title))
}

/** A user [subject] with a finished profile, signed in never on this device. */
fun RoadsAppHarness.otherUser(subject: String): Account = stub.accounts.completeUser(subject)

/** [other] follows [me], and the stand-in tells [me] so, as its follow endpoint does. */
fun RoadsAppHarness.follows(other: Account, me: Account): String {
    val o = other.profile!!
    me.profile!!.followers[o.id] = java.util.Date()
    val title = "${o.displayName} follows you"
    stub.social.notify(me.profileId, o.id, "follow", "new-follower", obj("profile" to stub.accounts.social(o)), title)
    return title
}

/** [other], a member of the seed group [group], invites [me] to it, as the stand-in's invitation endpoint does. */
fun RoadsAppHarness.invites(other: Account, me: Account, group: Groups.Group): Groups.Invitation {
    group.members[other.profileId!!] = java.util.Date()
    val i = Groups.Invitation(newId("invitation"), group.id, other.profileId!!, me.profileId!!)
    stub.groups.invitations[i.id] = i
    stub.social.notify(me.profileId, other.profileId, "invite", "group-invite",
        obj("profile" to stub.accounts.social(other.profile!!), "group" to stub.groups.social(group.id)), "${other.profile!!.displayName} invites you to ${group.title}")
    return i
}

fun RoadsAppHarness.count(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size
