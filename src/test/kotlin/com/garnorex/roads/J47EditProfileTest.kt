/*
 * Opens the user's own profile, edits it in the edit sheet and checks the stub's profile object; a
 * second test shows that cancelling after a language change asks before discarding.
 */
package com.garnorex.roads

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Test

/** J47: edit my profile: names and about-me in the edit sheet, saved to the backend and shown. */
class J47EditProfileTest : RoadsAppHarness() {
    @Test
    fun editedFieldsAreSavedAndShown() {
        val me = openMyProfile("j47-editor")
        tapFirstByAction(app.getString(R.string.General_Edit))
        see(app.getString(R.string.Community_Profile_User_Name_First))
        field(app.getString(R.string.Community_Profile_User_Name_First)).performTextInput("Jana")
        field(app.getString(R.string.Community_Profile_User_City)).performTextInput("Graz")
        // The about-me field is matched as an editable node carrying its label text.
        compose.onNode(hasSetTextAction() and hasText(app.getString(R.string.Community_Profile_User_About)))
            .performTextInput("Hairpins before breakfast")
        tap(app.getString(R.string.General_Save))

        // The first name is awaited on the stub first; city and about-me are asserted only after
        // the sheet has closed.
        waitUntil("the profile to be saved") { me.firstName == "Jana" }
        // The sheet closes and the reloaded profile shows the new about-me text.
        waitUntil("the edit sheet to close") { !shows(app.getString(R.string.Community_Profile_User_Name_First)) }
        see("Hairpins before breakfast")
        assertEquals("Graz", me.city)
        assertEquals("Hairpins before breakfast", me.aboutMe)
    }

    @Test
    fun cancellingAfterChangingOnlyTheLanguagesAsksToDiscardThem() {
        openMyProfile("j47-linguist")
        tapFirstByAction(app.getString(R.string.General_Edit))
        tapFirstByAction(app.getString(R.string.Community_Profile_User_Language))
        tapFirstByAction("Abkhazian")
        // Only a language was changed, yet cancelling still raises a confirmation with a Yes
        // button while the sheet's language label stays visible.
        tapFirstByAction(app.getString(R.string.General_Cancel))
        see(app.getString(R.string.General_Yes))
        see(app.getString(R.string.Community_Profile_User_Language))
    }
}
