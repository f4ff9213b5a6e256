// Steps of the start and onboarding jobs that several tests share: a new user signs in and goes
// through the onboarding stages as the user does.
package com.garnorex.roads

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import backendstub.Account

/** A new user [subject] signs in from the launcher and reaches the BASE_INFO stage. */
fun RoadsAppHarness.signInNewUser(subject: String) {
    signIn(launchFromLauncher(), subject)
    waitForText(app.getString(R.string.Onboarding_V2_Profile_Title))
}

/** Types [text] into the onboarding field that shows [hint]. */
fun RoadsAppHarness.typeInto(hint: String, text: String) {
    waitUntil("a field \"$hint\"") { compose.onAllNodes(hasSetTextAction() and hasText(hint)).fetchSemanticsNodes().isNotEmpty() }
    compose.onNode(hasSetTextAction() and hasText(hint)).performTextInput(text)
}

/**
 * Taps the node with [text] where it may lie below the small screen's edge: through its click
 * action, as an accessibility service taps (Compose's scroll-to needs a running clock).
 */
fun RoadsAppHarness.scrollAndTap(text: String) {
    waitForText(text)
    compose.onAllNodes(hasText(text)).onFirst().performSemanticsAction(SemanticsActions.OnClick)
}

/** Waits until the button with [title] can be tapped, scrolls it into view and taps it. */
fun RoadsAppHarness.tapWhenEnabled(title: String) {
    waitUntil("\"$title\" enabled") { compose.onAllNodes(hasText(title) and isEnabled()).fetchSemanticsNodes().size == 1 }
    scrollAndTap(title)
}

/** Fills the BASE_INFO stage (name, free handle, both legal acceptances) and submits it. */
fun RoadsAppHarness.fillBaseInfo(name: String, handle: String) {
    typeInto(app.getString(R.string.Onboarding_V2_Profile_DisplayName_Placeholder), name)
    typeInto(app.getString(R.string.Onboarding_V2_Profile_Handle_Placeholder), handle)
    scrollAndTap(app.getString(R.string.Legal_TermsConditions_Description))
    scrollAndTap(app.getString(R.string.Legal_PrivacyPolicy_Description))
    tapWhenEnabled(app.getString(R.string.Onboarding_V2_CarBrands_Button_Title))
}

/** The stand-in's account of [subject]. */
fun RoadsAppHarness.account(subject: String): Account = stub.accounts.byId.getValue(stub.accounts.bySubject.getValue(subject))

/** Waits until exactly one node shows [text] (stage cross-fades have run out). */
fun RoadsAppHarness.waitForSingle(text: String) =
    waitUntil("one \"$text\" on screen") { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().size == 1 }

/** A new user signs in, creates the base profile and passes the greeting to the BRANDS stage. */
fun RoadsAppHarness.onboardToBrands(subject: String) {
    signInNewUser(subject)
    fillBaseInfo(subject, subject.replace("-", "."))
    waitForText(app.getString(R.string.Onboarding_V2_Welcome_2_Title))
    tapWhenEnabled(app.getString(R.string.Onboarding_V2_Welcome_2_Button_Title))
    waitForText(app.getString(R.string.Onboarding_V2_CarBrands_Title))
    waitForSingle(app.getString(R.string.Onboarding_V2_CarBrands_Button_Title))
}

/** Swipes the list up, as the user scrolls, until [text] comes into it. */
fun RoadsAppHarness.scrollListTo(text: String) {
    waitUntil("\"$text\" in the list") {
        shows(text).also { if (!it) compose.onAllNodes(hasScrollToIndexAction()).onFirst().performTouchInput { swipeUp() } }
    }
}

/** In the BRANDS stage: picks the brands by name and goes on to the driving-preference intro. */
fun RoadsAppHarness.chooseBrands(vararg names: String) {
    names.forEach { scrollListTo(it); scrollAndTap(it) }
    tapWhenEnabled(app.getString(R.string.Onboarding_V2_CarBrands_Button_Title))
    waitForText(app.getString(R.string.OnboardingV2_DriverProfileIntro_ButtonTitle))
}

/** From the driving-preference intro: opens the choice and waits for the stand-in's preferences. */
fun RoadsAppHarness.openDrivingPrefs() {
    tapWhenEnabled(app.getString(R.string.OnboardingV2_DriverProfileIntro_ButtonTitle))
    waitForText("Curvy")
}

/** In the DRIVING_PREF stage: takes the preference shown and goes on to the region. */
fun RoadsAppHarness.confirmDrivingPref() {
    tapWhenEnabled(app.getString(R.string.Onboarding_V2_CarBrands_Button_Title))
    waitForText(app.getString(R.string.Onboarding_V2_Location_TextField_Title))
    waitForSingle(app.getString(R.string.Onboarding_V2_Location_Button_Title))
}

/** In the LOCATION stage: searches [query], picks the suggestion [address] and sees it in the field. */
fun RoadsAppHarness.pickRegion(query: String, address: String) {
    typeInto(app.getString(R.string.Onboarding_V2_Location_TextField_Placeholder), query)
    waitForText(address)
    scrollAndTap(address)
    waitUntil("the field to show $address") {
        compose.onAllNodes(hasSetTextAction() and hasText(address)).fetchSemanticsNodes().isNotEmpty()
    }
}
