/*
 * Opens the people list through the dashboard's second "See all" link, searches for a seeded
 * person and follows them. It then checks the stub's follower map and waits for the button label
 * to switch to unfollow.
 */
package com.garnorex.roads

import androidx.compose.ui.test.onAllNodesWithText
import org.junit.Assert.assertTrue
import org.junit.Test

/** J20: find a person by search from the dashboard's people section and follow them. */
class J20FindPeopleTest : RoadsAppHarness() {
    @Test
    fun searchAndFollowAPerson() {
        launchSignedIn("j20-user")
        val seeAll = app.getString(R.string.RouteProposalPresetSlider_SeeAll_Title)
        waitForText(app.getString(R.string.Dashboard_Section_People_Header_Title))
        // The preset slider and the people section each have a "See all". The test waits until
        // both exist, so that the last one is the people link.
        waitUntil("both \"See all\"") { compose.onAllNodesWithText(seeAll).fetchSemanticsNodes().size == 2 }
        tapScrolled(seeAll, last = true)
        typeText("Vera")
        val follow = app.getString(R.string.Community_People_Follow)
        see("Vera Novak")
        // Waits until the search has narrowed the list to a single follow button, so the tap below
        // can only hit Vera's.
        waitUntil("only Vera's \"$follow\"") { compose.onAllNodesWithText(follow).fetchSemanticsNodes().size == 1 }
        tapScrolled(follow)
        val me = profileOf("j20-user").id
        waitUntil("the follow at the stand-in") { stub.accounts.profiles.values.first { it.displayName == "Vera Novak" }.followers.containsKey(me) }
        waitForText(app.getString(R.string.Community_People_Unfollow))
    }
}
