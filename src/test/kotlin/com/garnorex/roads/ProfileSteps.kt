// Steps the profile and car job tests share (J46 to J57): opening my profile from the dashboard,
// the stand-in's profile of a subject, and what the screen shows.
package com.garnorex.roads

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick

/** Signs [subject] in and opens the own profile through the avatar at the dashboard's top left. */
fun RoadsAppHarness.openMyProfile(subject: String, before: (backendstub.Profile) -> Unit = {}): backendstub.Profile {
    stub.accounts.completeUser(subject)
    val profile = profileOf(subject).also(before)
    launchSignedIn(subject)
    // The avatar is the top bar's leftmost clickable node; it has no text of its own.
    val clickable = compose.onAllNodes(hasClickAction())
    val nodes = clickable.fetchSemanticsNodes()
    val avatar = nodes.filter { it.boundsInRoot.top < 100f }.minBy { it.boundsInRoot.left }
    clickable[nodes.indexOfFirst { it.id == avatar.id }].performClick()
    waitForText(app.getString(R.string.Profile_Header_RegisteredSince_Title))
    return profile
}

/** All texts on screen, for messages of failed waits. */
fun RoadsAppHarness.textsOnScreen(): List<String> {
    val out = mutableListOf<String>()
    fun walk(n: SemanticsNode) {
        n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        n.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { out += "[cd]$it" }
        n.children.forEach { walk(it) }
    }
    compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach { walk(it) }
    return out
}

/** Puts a car into the garage of [profile] at the stand-in, as an earlier "add car" would have. */
fun RoadsAppHarness.carOf(profile: backendstub.Profile, brand: String, model: String): backendstub.Catalog.Car {
    val fields = backendstub.mapper.createObjectNode().put("brand", brand).put("model", model)
    val car = backendstub.Catalog.Car(backendstub.newId("car"), profile.id, fields)
    stub.catalog.cars[car.id] = car
    stub.social.registerEntity(car.id, "car", profile.id)
    return car
}
