package com.garnorex.roads

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/** J48: change my header picture: picked, cropped and filtered in the edit sheet, uploaded on save. */
class J48ProfilePictureTest : RoadsAppHarness() {
    @Test
    fun newHeaderPictureIsUploadedAndSet() {
        val me = openMyProfile("j48-header")
        val main = frontActivity()
        tapFirstByAction(app.getString(R.string.General_Edit))
        // The sheet's header picture spans its width at 375:200.
        tapClickable("the header picture of the edit sheet") { nodes ->
            nodes.firstOrNull { val b = it.boundsInRoot; b.width > 200f && b.height / b.width in 0.45f..0.6f }
        }
        pickImage(main)
        tap(app.getString(R.string.General_Save))

        waitUntil("the header picture to be uploaded") { me.headerPictureId != null }
        val picture = stub.files.pictures.getValue(me.headerPictureId!!)
        assertEquals("profile_header", picture.refType)
        assertNotNull(picture.bytes)
    }
}
