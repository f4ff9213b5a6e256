/*
 * Exports a seeded route as GPX through the document picker into a cache file and waits until the
 * closing tag is written. It then checks that each route waypoint appears among the file's points
 * within 1e-4 degrees.
 */
package com.garnorex.roads

import android.content.Intent
import android.net.Uri
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test

/** J34: save a route as a GPX file where the user picks. */
class J34ExportGpxTest : RoadsAppHarness() {
    @Test
    fun gpxFileHoldsTheRoute() {
        val route = seedMyRoute("j34-user", "Exported loop")
        // Deletes any file left by an earlier run, so the wait below passes only on a fresh write.
        val file = File(app.cacheDir, "j34.gpx").apply { delete() }
        val main = launchSignedIn("j34-user")
        openMyRoute("Exported loop")
        see(app.getString(R.string.DriveNow_Title_Regular))

        tapMenu(app.getString(R.string.ActivityButton_Route_SaveGpx))
        answerDocumentPicker(main, Intent.ACTION_CREATE_DOCUMENT, Uri.fromFile(file))
        waitUntil("the GPX file to be written") { file.exists() && file.readText().contains("</gpx>") }

        // Collects every lat/lon attribute pair in the file, whatever element it sits on.
        val points = Regex("lat=\"(-?[0-9.]+)\"\\s+lon=\"(-?[0-9.]+)\"").findAll(file.readText()).map { it.groupValues[1].toDouble() to it.groupValues[2].toDouble() }.toList()
        for ((lat, lng) in route.waypoints) {
            assertTrue("($lat, $lng) in the file", points.any { Math.abs(it.first - lat) < 1e-4 && Math.abs(it.second - lng) < 1e-4 })
        }
    }
}
