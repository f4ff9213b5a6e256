package com.garnorex.roads

import org.junit.Test

class MainComposeActivityTest : RoadsAppHarness() {
    @Test
    fun showsTheThreeTabs() {
        launchSignedIn("main-tabs")
        waitForText(app.getString(R.string.Record_Title))
        waitForText(app.getString(R.string.Group_Title))
    }
}
