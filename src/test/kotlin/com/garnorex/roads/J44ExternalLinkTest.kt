/*
 * Taps the map attribution, confirms the leave-the-app dialog, and checks that a view intent
 * carrying the attribution address is started and that the dialog then closes.
 */
package com.garnorex.roads

import android.content.Intent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onLast
import org.junit.Assert.assertEquals
import org.junit.Test

/** J44: open an external web link (the map attribution) from inside the app. */
class J44ExternalLinkTest : RoadsAppHarness() {
    @Test
    fun openAnExternalLinkFromTheApp() {
        launchSignedIn("j44-user")
        tap(app.getString(R.string.Record_Title))
        waitForText("Stuttgart, Baden-Württemberg, Germany")
        compose.onAllNodes(hasContentDescription("map button")).onLast().press()
        tap("© Mapbox")
        waitForText(app.getString(R.string.ExternalLink_OpenDialog_Title))
        tap(app.getString(R.string.General_Ok))
        // waitForStartedAction hands back the started intent, so its data string can be compared
        // with the expected address.
        val view = waitForStartedAction(Intent.ACTION_VIEW)
        assertEquals("https://www.mapbox.com/about/maps/", view.dataString)
        waitUntil("the notice to close") { !shows(app.getString(R.string.ExternalLink_OpenDialog_Title)) }
    }
}
