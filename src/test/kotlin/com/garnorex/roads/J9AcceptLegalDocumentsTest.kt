package com.garnorex.roads

import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** J9: accept new legal documents in the overlay over the app. */
class J9AcceptLegalDocumentsTest : RoadsAppHarness() {
    @Test
    fun acceptingHidesOverlayAndRecordsAcceptance() {
        val account = stub.accounts.completeUser("j9-user")
        account.legal.clear()  // the documents of the maintenance file are new to this user
        EmulatedDevice.saveSession(app, "j9-user")
        launchFromLauncher()
        follow(MainComposeActivity::class.java)
        waitForText(app.getString(R.string.Legal_Title))

        waitUntil("two switches") { compose.onAllNodes(isToggleable()).fetchSemanticsNodes().size == 2 }
        repeat(2) { compose.onAllNodes(isToggleable())[it].performSemanticsAction(SemanticsActions.OnClick) }
        tapWhenEnabled(app.getString(R.string.Legal_Confirm))
        waitUntil("the overlay to close") { !shows(app.getString(R.string.Legal_Title)) }

        // Terms and privacy policy of the device's region and language, both from the maintenance file.
        assertEquals(2, account.legal.size)
        assertTrue(stub.files.legalFileIds().containsAll(account.legal.keys))
    }
}
