package com.garnorex.roads

import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Test

/** J53: add a car to my garage from my profile. */
class J53AddCarTest : RoadsAppHarness() {
    @Test
    fun addedCarIsSavedAndShownInMyGarage() {
        val me = openMyProfile("j53-garage")
        tapFirstByAction(app.getString(R.string.Profile_Section_Cars_Button_Title))
        see(app.getString(R.string.Car_Add_Title))
        tap(app.getString(R.string.Car_Properties_Brand))
        tapFirstByAction("Audi")
        field(app.getString(R.string.Car_Properties_Model)).performTextInput("Quattro")
        tap(app.getString(R.string.General_Save))

        see("Audi Quattro")
        val car = stub.catalog.carsOf(me.id).single()
        assertEquals("Audi", car.fields["brand"].asText())
        assertEquals("Quattro", car.fields["model"].asText())
    }
}
