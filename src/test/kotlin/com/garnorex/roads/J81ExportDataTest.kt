package com.garnorex.roads

import org.junit.Assert.assertNotNull
import org.junit.Test

/** J81: from settings, request the export of the own data; it is ready to download. */
class J81ExportDataTest : RoadsAppHarness() {
    @Test
    fun requestingTheExportMakesItReady() {
        launchSignedIn("j81-user")
        val profile = stub.accounts.byId[stub.accounts.bySubject["j81-user"]]!!.profile!!
        openSettings()
        scrollTo(app.getString(R.string.Settings_App_Tracking_OpenUserExport))
        tap(app.getString(R.string.Settings_App_Tracking_OpenUserExport))
        tap(app.getString(R.string.User_Export_Request_Button_Confirm))
        waitForText(app.getString(R.string.User_Export_Download_Title))
        assertNotNull(profile.exportRequested)
        assertNotNull(profile.exportId)
    }
}
