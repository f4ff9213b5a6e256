package com.garnorex.roads

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Test

/** J59: searching groups by name lists the matching groups and opens the chosen one. */
class J59SearchGroupsTest : RoadsAppHarness() {
    @Test
    fun findsAGroupByNameAndOpensIt() {
        openGroupsTab("j59-user")
        tapGroupsTopBarButton(1)
        waitUntil("the search field") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("swab")

        // A search result row shows the name without the description that the recommendation cards show.
        val result = hasText("Swabian Back Roads") and hasClickAction() and !hasText("Curvy roads", substring = true)
        waitUntil("the search result") { compose.onAllNodes(result).fetchSemanticsNodes().size == 1 }
        val other = hasText("Alpine Pass Collectors") and !hasText("Every pass", substring = true)
        check(compose.onAllNodes(other).fetchSemanticsNodes().isEmpty()) { "a group that does not match is listed" }

        compose.onNode(result).performClick()
        waitUntil("the group's detail") { !shows(app.getString(R.string.Groups_Page_MyGroups_Title)) && shows("Swabian Back Roads") }
        scrollGroupListTo("Curvy roads between the Neckar and the Alb.")
    }
}
