package com.garnorex.roads

import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test

/** J87: what the app logs while it runs is written to the day's log file. */
class J87DiagnosticLoggingTest : RoadsAppHarness() {
    @Test
    fun appLogsToTheDaysFile() {
        launchSignedIn("j87-user")
        val folder = File(app.filesDir, "log")
        val file = folder.listFiles().orEmpty().maxByOrNull { it.lastModified() }
        assertTrue("no log file in $folder", file != null && file.name.startsWith("log_"))
        assertTrue(file!!.readText().contains("I/StartActivity"))
    }
}
