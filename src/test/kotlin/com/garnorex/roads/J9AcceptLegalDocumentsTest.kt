package com.garnorex.roads

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import com.garnorex.roads.setting.legal.LegalDocumentVariant
import com.garnorex.roads.setting.legal.LegalManager
import java.time.Duration
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** J9: accept new legal documents in the overlay over the app. */
class J9AcceptLegalDocumentsTest : RoadsAppHarness() {
    @Test
    fun acceptingHidesOverlayAndRecordsAcceptance() {
        val account = openOverlayAndSwitchBothOn("j9-user")
        tapWhenEnabled(app.getString(R.string.Legal_Confirm))
        waitUntil("the overlay to close") { !shows(app.getString(R.string.Legal_Title)) }

        // Terms and privacy policy of the device's region and language, both from the maintenance file.
        assertEquals(2, account.legal.size)
        assertTrue(stub.files.legalFileIds().containsAll(account.legal.keys))
    }

    @Test
    fun aChangedListOfMissingDocumentsTurnsTheConfirmButtonOffWithTheSwitches() {
        val account = openOverlayAndSwitchBothOn("j9-elsewhere")
        val confirm = hasText(app.getString(R.string.Legal_Confirm)) and isEnabled()
        waitUntil("the confirm button to be enabled") { compose.onAllNodes(confirm).fetchSemanticsNodes().isNotEmpty() }

        // The terms are accepted on another device meanwhile; the next check, 15 minutes on, leaves the privacy policy.
        account.legal[LegalManager.find(app, LegalDocumentVariant.TERMS_AND_CONDITIONS)!!.checksum] = Date()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
        waitUntil("one switch, off") { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().size == 1 }
        advance(500)
        assertTrue(compose.onAllNodes(confirm).fetchSemanticsNodes().isEmpty())
    }

    /** Starts the app for [subject], to whom the documents of the maintenance file are new, and switches both on in the overlay. */
    private fun openOverlayAndSwitchBothOn(subject: String): backendstub.Account {
        val account = stub.accounts.completeUser(subject)
        account.legal.clear()
        EmulatedDevice.saveSession(app, subject)
        launchFromLauncher()
        follow(MainComposeActivity::class.java)
        waitForText(app.getString(R.string.Legal_Title))
        waitUntil("two switches") { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().size == 2 }
        repeat(2) { compose.onAllNodes(isToggleable())[it].performSemanticsAction(SemanticsActions.OnClick) }
        return account
    }
}
