package com.garnorex.roads

import org.junit.Test

/** J82: open the open-source licences from settings; the app's libraries are listed. */
class J82LicencesTest : RoadsAppHarness() {
    @Test
    fun licencesListTheLibraries() {
        launchSignedIn("j82-user")
        openSettings()
        scrollTo(app.getString(R.string.Settings_App_Info_Licenses_Button_Title))
        tap(app.getString(R.string.Settings_App_Info_Licenses_Button_Title))
        waitForText(app.getString(R.string.Settings_App_Info_Licenses_Title))
        waitForText("AboutLibraries Core Library")
        waitForText("Apache License 2.0")
        scrollTo("Activity Compose")
    }
}
