/*
 * Opens the explore map's settings and picks the dark style, checking that the choice is written
 * to local preferences.
 */
package com.garnorex.roads

import android.content.Context
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onLast
import org.junit.Assert.assertEquals
import org.junit.Test

/** J43: change the explore map's style in the map settings. */
class J43MapStyleTest : RoadsAppHarness() {
    @Test
    fun changeTheMapStyle() {
        launchSignedIn("j43-user")
        val me = profileIdOf("j43-user")
        tap(app.getString(R.string.Record_Title))
        waitForText("Stuttgart, Baden-Württemberg, Germany")
        compose.onAllNodes(hasContentDescription("map button")).onLast().press()
        tap("DARK")
        // The preferences file is named after the signed-in profile id, and the style is stored
        // under the key mapStyle in lower case.
        waitUntil("the style to be saved") { app.getSharedPreferences(me, Context.MODE_PRIVATE).getString("mapStyle", null) == "dark" }
    }
}
