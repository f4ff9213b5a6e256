package com.garnorex.roads

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J10: read a legal document from Settings: the PDF is fetched from the stand-in and handed to a PDF viewer. */
class J10ReadLegalDocumentTest : RoadsAppHarness() {
    @Test
    fun termsOpenInPdfViewer() {
        // The device has a PDF viewer.
        val viewer = ComponentName("com.example.pdf", "com.example.pdf.ViewerActivity")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(viewer)
            addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("content"); addDataType("application/pdf")
            })
            // An IntentFilter with no data type matches only intents with no MIME type, so this
            // one covers content VIEW intents sent without a type.
            addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("content")
            })
        }
        launchSignedIn("j10-user")
        openSettings()
        scrollTo(app.getString(R.string.Legal_Document_TermsConditions))
        scrollAndTap(app.getString(R.string.Legal_Document_TermsConditions))

        var view: Intent? = null
        waitUntil("the PDF to be handed to a viewer") {
            // Drains queued started activities and passes over the others. If none has matched
            // yet, waitUntil polls again.
            while (view == null) {
                val next = shadowOf(app).nextStartedActivity ?: break
                if (next.action == Intent.ACTION_VIEW && next.data?.scheme == "content") view = next
            }
            view != null
        }
        val uri = view!!.data!!
        assertEquals("com.garnorex.roads.fileprovider", uri.authority)
        val name = uri.lastPathSegment!!
        val served = java.net.URL("${stub.baseUrl}/legal-documents/$name").readBytes()
        assertArrayEquals(served, File(app.filesDir, "legal/$name").readBytes())
    }
}
