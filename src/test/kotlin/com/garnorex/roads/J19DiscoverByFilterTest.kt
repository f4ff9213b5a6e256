package com.garnorex.roads

import org.junit.Test

/** J19: pick a search filter of "More routes" and open a route it finds. */
class J19DiscoverByFilterTest : RoadsAppHarness() {
    @Test
    fun filterShowsItsRoutesAndOneOpens() {
        launchSignedIn("j19-user")
        val region = profileOf("j19-user").coordinate!!
        val shortest = stub.routes.routes.values
            .filter { it.published && backendstub.Regions.distanceMeters(it.geometry.first(), region) <= 120_000 }
            .minBy { stub.routes.length(it.geometry) }
        tapScrolled("Short trips")
        tapScrolled(shortest.name)
        see(shortest.description)
    }
}
