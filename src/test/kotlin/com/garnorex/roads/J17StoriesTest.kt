package com.garnorex.roads

import org.junit.Test

/** J17: pick a story kind of my region and open one of its stories. */
class J17StoriesTest : RoadsAppHarness() {
    @Test
    fun storyOfAKindOpens() {
        launchSignedIn("j17-user")
        val story = stub.regions.stories.first { it.place == "Stuttgart" && it.subType == "subtype-museum" }
        tapScrolled("Museums")
        tapScrolled(story.headline)
        see(story.subHeadline)
    }
}
