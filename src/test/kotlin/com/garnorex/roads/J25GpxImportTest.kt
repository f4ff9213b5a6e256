/*
 * Writes a three-point GPX track to the cache directory, starts the import from the create-route
 * menu and hands the file to the document picker. It then checks the origin and geometry of the
 * newest proposal in the stub.
 */
package com.garnorex.roads

import android.content.Intent
import android.net.Uri
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test

/** J25: import a GPX file from the document picker as a route proposal. */
class J25GpxImportTest : RoadsAppHarness() {
    @Test
    fun pickedGpxTrackBecomesTheProposal() {
        val gpx = File(app.cacheDir, "j25.gpx").apply {
            writeText("""<?xml version="1.0"?><gpx version="1.1"><trk><name>Alb climb</name><trkseg>
                <trkpt lat="48.5" lon="9.2"/><trkpt lat="48.45" lon="9.3"/><trkpt lat="48.4" lon="9.4"/></trkseg></trk></gpx>""")
        }
        val main = launchSignedIn("j25-user")
        openCreateRouteMenu()
        tapText(app.getString(R.string.RouteCreation_Action_Import_Button))
        answerDocumentPicker(main, Intent.ACTION_OPEN_DOCUMENT, Uri.fromFile(gpx))

        see(app.getString(R.string.RoutePublisher_Button_Save))
        val proposal = stub.routes.proposals.values.last()
        assertEquals("APP_IMPORT_GPX", proposal.origin)
        // The proposal's geometry must equal the three track points in file order, with no points
        // added or dropped.
        assertEquals(listOf(48.5 to 9.2, 48.45 to 9.3, 48.4 to 9.4), proposal.geometry)
    }
}
