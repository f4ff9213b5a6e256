package com.garnorex.roads

import org.junit.Assert.assertTrue
import org.junit.Test

/** J14: a preset card of the dashboard generates a route proposal from my region. */
class J14RouteFromPresetTest : RoadsAppHarness() {
    @Test
    fun tappingAPresetGeneratesARoundTrip() {
        launchSignedIn("j14-user")
        val me = profileOf("j14-user").id
        tapScrolled("Curvy hour")
        see(app.getString(R.string.RouteGenerator_Response_Title))
        see(app.getString(R.string.RoutePublisher_Button_Save))
        assertTrue(stub.routes.proposals.values.any { it.ownerId == me && it.type == "roundtrip" })
    }
}
