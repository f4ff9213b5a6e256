package com.garnorex.roads

import org.junit.Test

/** J27: view a route's details: name, description and author. */
class J27RouteDetailsTest : RoadsAppHarness() {
    @Test
    fun myRouteShowsItsDetails() {
        seedMyRoute("j27-user", "Neckar bends")
        launchSignedIn("j27-user")
        openMyRoute("Neckar bends")
        advance(3000)
        println("DETAIL: " + screenTexts())
        see("A loop for the test.")
        println("DRIVE: " + screenTexts())
    }
}
