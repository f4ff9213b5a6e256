package com.garnorex.roads

import org.junit.Test

/** J46: view a profile: my own from the dashboard's avatar, with its about-me text and garage. */
class J46ViewProfileTest : RoadsAppHarness() {
    @Test
    fun myProfileShowsItsAboutMeAndCars() {
        openMyProfile("j46-viewer") {
            it.aboutMe = "Alpine passes at dawn"
            carOf(it, "Lotus", "Elise S1")
        }
        see("j46.viewer")
        see("Alpine passes at dawn")
        see("Lotus Elise S1")
    }
}
