package com.garnorex.roads

import org.junit.Test

/** J15: the "route of the week" card opens that proposal, ready to save. */
class J15RouteOfTheWeekTest : RoadsAppHarness() {
    @Test
    fun routeOfTheWeekOpensItsProposal() {
        launchSignedIn("j15-user")
        tapScrolled("Route of the week")
        see(app.getString(R.string.RouteGenerator_Response_Title))
        see(app.getString(R.string.RoutePublisher_Button_Save))
    }
}
