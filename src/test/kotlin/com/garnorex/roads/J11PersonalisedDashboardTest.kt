/*
 * Signs in one seeded user and waits for each dashboard section. Headers are matched by string
 * resource, and content is matched against what the backend stub holds near the profile's
 * coordinate.
 */
package com.garnorex.roads

import org.junit.Test

/** J11: the dashboard shows the sections of the region of my profile. */
class J11PersonalisedDashboardTest : RoadsAppHarness() {
    @Test
    fun dashboardShowsTheSectionsOfMyRegion() {
        launchSignedIn("j11-user")
        val region = profileOf("j11-user").coordinate!!
        waitForText(stub.regions.placeName(region)!!)
        waitForText("A loop around ${stub.regions.placeName(region)}")
        waitForText(app.getString(R.string.Dashboard_Section_TopRoutes_Header_Title))
        // The expected route is the first published route, in the stub's iteration order, whose
        // first point lies under 120 km from the region.
        waitForText(stub.routes.routes.values.first { it.published && backendstub.Regions.distanceMeters(it.geometry.first(), region) < 120_000 }.name)
        waitForText(app.getString(R.string.Dashboard_Section_Story_Header_Title))
        waitForText(app.getString(R.string.Dashboard_Section_MoreRoutes_Header_Title))
        waitForText(app.getString(R.string.Dashboard_Section_People_Header_Title))
        // The expected person is the first profile with no account id and a coordinate under 120
        // km from the region.
        waitForText(stub.accounts.profiles.values.first { it.accountId == null && it.coordinate!!.let { c -> backendstub.Regions.distanceMeters(c, region) < 120_000 } }.displayName!!)
    }
}
