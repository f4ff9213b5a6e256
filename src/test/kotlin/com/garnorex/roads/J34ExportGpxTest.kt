package com.garnorex.roads

import android.content.Intent
import android.net.Uri
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test

/** J34: save a route as a GPX file where the user picks. */
class J34ExportGpxTest : RoadsAppHarness() {
    @Test
    fun gpxFileHoldsTheRoute() {
        val route = seedMyRoute("j34-user", "Exported loop")
        val file = File(app.cacheDir, "j34.gpx").apply { delete() }
        val main = launchSignedIn("j34-user")
        openMyRoute("Exported loop")
        see(app.getString(R.string.DriveNow_Title_Regular))

        tapMenu(app.getString(R.string.ActivityButton_Route_SaveGpx))
        answerDocumentPicker(main, Intent.ACTION_CREATE_DOCUMENT, Uri.fromFile(file))
        waitUntil("the GPX file to be written") { file.exists() && file.readText().contains("</gpx>") }

        val points = Regex("lat=\"(-?[0-9.]+)\"\\s+lon=\"(-?[0-9.]+)\"").findAll(file.readText()).toList()
        println("GPX: " + file.readText().take(600))
        assertEquals(true, points.isNotEmpty())
        val first = points.first().groupValues
        assertEquals(route.geometry.first().first, first[1].toDouble(), 1e-4)
        assertEquals(route.geometry.first().second, first[2].toDouble(), 1e-4)
    }
}
