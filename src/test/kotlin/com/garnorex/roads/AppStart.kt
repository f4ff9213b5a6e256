package com.garnorex.roads

import androidx.compose.ui.test.isRoot
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README, Start): starts the backend stand-in, launches StartActivity as the
 * launcher does, walks through the login screen, signs a new user in through the stand-in and saves
 * a screenshot of each screen it reaches to target/screens/NN-name.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class AppStart : RoadsAppHarness() {
    @Test
    fun start() {
        var n = 0
        // Each screen is shot once its animations have run out.
        val shot = { name: String ->
            advance(if (n == 0) 300 else 1500)
            screenshot("%02d-%s".format(++n, name))
        }
        val start = launchFromLauncher()
        waitUntil("the login screen", 5) { compose.onAllNodes(isRoot()).fetchSemanticsNodes().isNotEmpty() }
        shot("logo")
        signIn(start, onScene = shot)
        waitForText(app.getString(R.string.Onboarding_V2_Profile_Title))
        shot("onboarding")
    }
}
