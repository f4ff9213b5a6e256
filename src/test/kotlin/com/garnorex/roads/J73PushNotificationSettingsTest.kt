package com.garnorex.roads

import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Test

/** J73: from the notification centre, switch off push notifications for likes; the device's setting changes at the stand-in. */
class J73PushNotificationSettingsTest : RoadsAppHarness() {
    @Test
    fun switchingOffLikesUpdatesTheDevice() {
        val me = stub.accounts.completeUser("j73-user")
        launchSignedIn("j73-user")
        openNotificationCentre()
        tapTopBarIcon(2, 4) // back, mark all as read, settings, close
        waitForText(app.getString(R.string.Settings_Push_Manager_Subtitle))
        // The switch in the row of the Likes label.
        val label = compose.onNode(hasText(app.getString(R.string.Settings_Push_Manager_Type_Likes_Title))).fetchSemanticsNode().boundsInRoot
        val switch = compose.onAllNodes(isToggleable()).fetchSemanticsNodes().single { it.boundsInRoot.center.y in label.top..label.bottom }
        val likes = compose.onNode(SemanticsMatcher("the Likes switch") { it.id == switch.id })
        waitUntil("the settings loaded") { runCatching { likes.assertIsOn() }.isSuccess }
        likes.performClick()
        val device = { me.devices.values.single() }
        waitUntil("the device's setting at the stand-in") { device().at("/notificationSettings/notifyAtLikes").asBoolean(true) == false }
        waitUntil("the switch to show off") { runCatching { likes.assertIsOff() }.isSuccess }
        assertEquals(true, device().at("/notificationSettings/notifyAtComments").asBoolean())
    }
}
