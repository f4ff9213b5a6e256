package com.garnorex.roads

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import org.junit.Test

/** J5: onboarding, choose a driving preference by paging through the stand-in's preferences. */
class J5ChooseDrivingPreferenceTest : RoadsAppHarness() {
    @Test
    fun swipesToAnotherPreferenceAndGoesOn() {
        onboardToBrands("j5-user")
        chooseBrands("Audi")
        openDrivingPrefs()
        // Sorted by promotion position, descending: Speedy, Curvy, Balanced; the second is shown first.
        waitForText("As many bends as the region offers.")
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)).performTouchInput { swipeLeft() }
        waitForText("A mix of curves, views and steady progress.")
        confirmDrivingPref()
    }
}
