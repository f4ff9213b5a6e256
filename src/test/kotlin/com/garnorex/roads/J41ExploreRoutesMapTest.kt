package com.garnorex.roads

import org.junit.Test

/** J41: explore the published routes around me on the Drive tab's map and open one. */
class J41ExploreRoutesMapTest : RoadsAppHarness() {
    @Test
    fun exploreRoutesAroundMeAndOpenOne() {
        launchSignedIn("j41-user")
        tap(app.getString(R.string.Record_Title))
        waitForText("Stuttgart, Baden-Württemberg, Germany")
        val around = stub.routes.routes.values.filter { it.published && it.name in setOf("Sunset loop", "Morning loop") }
        around.forEach { waitForText(it.name) }
        tap(around.first().name)
        waitForText(around.first().description)
    }
}
