package com.garnorex.roads

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** J49: my photo gallery: add a picture with a caption, remove an older one. */
class J49PhotoGalleryTest : RoadsAppHarness() {
    @Test
    fun addsACaptionedPictureAndRemovesAnOldOne() {
        var old = ""
        val me = openMyProfile("j49-gallery") {
            old = stub.files.store(stub.files.png("old", 60, 60), it.id, "profile_gallery", it.id)
        }
        val main = frontActivity()
        tapFirstByAction(app.getString(R.string.Profile_Section_Photos_Button_Title))
        pickImage(main, description = "Sunrise at the Stelvio")
        waitUntil("the picture to be uploaded") { stub.files.picturesOf(me.id, "profile_gallery").size == 2 }
        assertEquals("Sunrise at the Stelvio", stub.files.picturesOf(me.id, "profile_gallery").first { it.id != old }.description)

        // The gallery's remove buttons are the only small buttons without text below the top bar.
        tapClickable("the remove button of the old picture") { nodes ->
            nodes.firstOrNull { !it.hasText() && it.positionInRoot.y > 100f && it.size.width in 20..50 }
        }
        see(app.getString(R.string.Picture_Delete_Succeeded))
        assertFalse(stub.files.pictures.containsKey(old))
    }
}
