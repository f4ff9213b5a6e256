package com.garnorex.roads

import android.content.Intent
import org.junit.Test

class MainComposeActivityTest : RoadsAppHarness() {
    @Test
    fun showsTheThreeTabs() {
        launch<MainComposeActivity>(Intent(app, MainComposeActivity::class.java))
        waitForText(app.getString(R.string.Dashboard_Title))
        waitForText(app.getString(R.string.Record_Title))
        waitForText(app.getString(R.string.Group_Title))
    }
}
