package com.garnorex.roads

import org.junit.Test

/** J77: open settings from the dashboard's gear; see the own account, the version and the build. */
class J77SettingsAccountVersionTest : RoadsAppHarness() {
    @Test
    fun settingsShowAccountVersionAndBuild() {
        launchSignedIn("j77-user")
        val profile = stub.accounts.bySubject["j77-user"]!!.let { stub.accounts.byId[it]!!.profile!! }
        openSettings()
        scrollTo("@${profile.handle}")
        waitForText(profile.displayName!!)
        scrollTo("1.0.3.111")
        waitForText(app.getString(R.string.Settings_App_Info_Version))
        scrollTo(app.getString(R.string.Settings_App_Info_Build))
        waitForText("111")
    }
}
