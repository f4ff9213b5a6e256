/*
 * Opens the FAQ from the dashboard and polls every web view in the resumed activity until one has
 * loaded a URL, read through Robolectric's WebView shadow. It checks that the URL is the stub's
 * English FAQ page and fetches that page to see that it has content.
 */
package com.garnorex.roads

import android.webkit.WebView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import android.view.View
import android.view.ViewGroup
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J83: open the FAQ from the dashboard; the FAQ page of the device's language loads in the web view. */
class J83FaqTest : RoadsAppHarness() {
    @Test
    fun faqOpensTheFaqPage() {
        launchSignedIn("j83-user")
        val faq = app.getString(R.string.Dashboard_MoreInfo_FAQ_Title)
        scrollTo(faq)
        tap(faq)
        var url: String? = null
        waitUntil("the FAQ page to load") {
            url = webViews().firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl }
            url != null
        }
        assertEquals("${stub.baseUrl}/faq/faq_en.html", url)
        // Fetching the URL directly checks that the stub actually serves a non-blank page.
        assertTrue(URL(url).readText().isNotBlank())
    }

    private fun webViews(): List<WebView> {
        // The last resumed activity is taken as the one showing the FAQ.
        val activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).last()
        // Depth-first walk of the view tree that collects web views at any depth.
        fun walk(v: View): List<WebView> = when (v) {
            is WebView -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(activity.window.decorView)
    }
}
