/*
 * Opens a story from the dashboard and likes it with the second-to-last top bar button. It shares
 * the story through the system chooser, whose wrapped send intent must end in the story's link,
 * and reports it with a written reason, checking each effect in the stub.
 */
package com.garnorex.roads

import android.content.Intent
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J84: read a story from the dashboard; like, share and report it (its comments take J38's path; "drive its route" is not covered yet). */
class J84StoryTest : RoadsAppHarness() {
    @Test
    fun readLikeShareAndReportAStory() {
        launchSignedIn("j84-user")
        val me = profileIdOf("j84-user")
        val storyId = openStory()
        waitForText("Worth a stop on any drive around Stuttgart: park, look around and enjoy the roads on the way.")

        val buttons = topBarButtons()
        // The like button is picked by position, second from the end of the top bar's buttons.
        buttons[buttons.size - 2].performClick()
        waitUntil("the like at the backend") { stub.social.likers(storyId).contains(me) }

        pickOption(app.getString(R.string.ActivityButton_Share))
        val chooser = waitForStartedAction(Intent.ACTION_CHOOSER)
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/stories/dining-near-stuttgart"))

        pickOption(app.getString(R.string.ActivityButton_Report))
        confirmDialog()
        writeInSheet("Not a real restaurant", app.getString(R.string.Group_Action_Report))
        // Reports are keyed by the pair of story and reporter.
        waitUntil("the report at the backend") { stub.social.reports.containsKey(storyId to me) }
    }
}
