/*
 * Seeds one route of each kind the user's routes screen lists, then walks its sections: the own
 * route, a cancelled create sheet, the bookmarked route and a route shared by another profile.
 */
package com.garnorex.roads

import backendstub.Routes
import java.util.Date
import org.junit.Test

/** J45: browse my routes, saved routes and routes shared with me; start creating a new one. */
class J45MyRoutesTest : RoadsAppHarness() {
    @Test
    fun browseMySavedAndSharedRoutesThenCreate() {
        // The account is completed before launch so that its profile id exists for the seeded
        // route's owner, bookmark and share.
        stub.accounts.completeUser("j45-user")
        val me = profileIdOf("j45-user")
        val template = seededRoute("Weekend loop")
        // The own route reuses the template's geometry and waypoints, so only its id, owner, name
        // and description differ.
        val mine = Routes.Route("route-j45", me, "J45 evening drive", "My draft.", template.geometry, template.waypoints, "APP_EDITOR", 70)
        stub.routes.routes[mine.id] = mine
        stub.social.registerEntity(mine.id, "route", me)
        stub.social.bookmarks.getOrPut(seededRoute("Sunset loop").id) { linkedMapOf() }[me] = Date()
        stub.routes.shares += Routes.Share("share-j45", seededRoute("Valley loop").id, "profile-seed-1", "profile", me)

        launchSignedIn("j45-user")
        tapInList(app.getString(R.string.RouteProposalPresetSlider_SeeAll_Title))
        waitForText(app.getString(R.string.MyRoads_NavigationBar_Title))
        waitForText(mine.name)

        tap(app.getString(R.string.General_Create))
        waitForText(app.getString(R.string.RouteCreation_Title))
        tap(app.getString(R.string.General_Cancel))
        waitUntil("the create sheet to close") { !shows(app.getString(R.string.RouteCreation_Title)) }

        tap(app.getString(R.string.MyRoads_Section_Favorite_Title))
        waitForText("Sunset loop")
        tap(app.getString(R.string.MyRoads_Section_SharedWithMe_Title))
        waitForText("Valley loop")
    }
}
