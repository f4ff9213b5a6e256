package com.garnorex.roads

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** J56: add a photo to my car (crop, filter, caption), then delete it. */
class J56CarPhotosTest : RoadsAppHarness() {
    @Test
    fun addsACaptionedCarPhotoAndDeletesIt() {
        var car: backendstub.Catalog.Car? = null
        openMyProfile("j56-photos") { car = carOf(it, "Mazda", "MX-5 NA") }
        tapFirstByAction("Mazda MX-5 NA")
        see("Mazda\nMX-5 NA")
        val main = frontActivity()
        tap(app.getString(R.string.Car_Edit_Images_Add))
        pickImage(main, description = "Fresh from the wash")

        waitUntil("the photo to be uploaded") { stub.files.picturesOf(car!!.id, "car_gallery").isNotEmpty() }
        val photo = stub.files.picturesOf(car!!.id, "car_gallery").single()
        assertEquals("Fresh from the wash", photo.description)

        // The trash button at the picture's top start: the 30 dp high button below the top bar.
        tapClickable("the delete button of the shown photo") { nodes ->
            nodes.firstOrNull { !it.hasText() && it.positionInRoot.y > 60f && it.size.height in 25..35 }
        }
        tap(app.getString(R.string.General_Delete))
        see(app.getString(R.string.Picture_Delete_Succeeded))
        assertFalse(stub.files.pictures.containsKey(photo.id))
    }
}
