/*
 * Adds a car from the garage section of the own profile. Both tests share a helper that opens the
 * add sheet, picks the brand and types the model, then save and check the car stored in the stub.
 */
package com.garnorex.roads

import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Test

/** J53: add a car to my garage from my profile. */
class J53AddCarTest : RoadsAppHarness() {
    @Test
    fun addedCarIsSavedAndShownInMyGarage() {
        val me = startAddingAudiQuattro("j53-garage")
        tap(app.getString(R.string.General_Save))

        see("Audi Quattro")
        val car = stub.catalog.carsOf(me.id).single()
        assertEquals("Audi", car.fields["brand"].asText())
        assertEquals("Quattro", car.fields["model"].asText())
    }

    @Test
    fun aDisplacementWithADecimalPartStillSavesTheCar() {
        val me = startAddingAudiQuattro("j53-decimal")
        // The displacement field's label joins the property name with its unit in parentheses, and
        // it must match exactly for field to find it.
        val displacement = "${app.getString(R.string.Car_Properties_EngineDisplacement)} (${app.getString(R.string.Car_Properties_EngineDisplacement_Unit_cu)})"
        field(displacement).performTextInput("1.6")
        tap(app.getString(R.string.General_Save))

        see("Audi Quattro")
        // A decimal displacement must not block the save: the single car still carries its model.
        assertEquals("Quattro", stub.catalog.carsOf(me.id).single().fields["model"].asText())
    }

    private fun startAddingAudiQuattro(subject: String): backendstub.Profile {
        val me = openMyProfile(subject)
        tapFirstByAction(app.getString(R.string.Profile_Section_Cars_Button_Title))
        see(app.getString(R.string.Car_Add_Title))
        tap(app.getString(R.string.Car_Properties_Brand))
        tapFirstByAction("Audi")
        field(app.getString(R.string.Car_Properties_Model)).performTextInput("Quattro")
        return me
    }
}
