/*
 * Opens one of the user's seeded cars from the garage, renames its model through the options menu
 * and then deletes it, each time checking the detail screen and the stub's car store.
 */
package com.garnorex.roads

import androidx.compose.ui.test.performTextReplacement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** J55: edit my car from its options menu, then delete it after confirming. */
class J55EditDeleteCarTest : RoadsAppHarness() {
    @Test
    fun editsAndDeletesMyCar() {
        // Held in a var because the setup lambda creates the car; it is read afterwards with !!.
        var car: backendstub.Catalog.Car? = null
        openMyProfile("j55-owner") { car = carOf(it, "Lotus", "Elise S1") }
        tapFirstByAction("Lotus Elise S1")
        see("Lotus\nElise S1")

        openOptionsMenu()
        tap(app.getString(R.string.Car_ContextMenu_Edit_Action_Title))
        see(app.getString(R.string.Car_Edit_Title))
        // Replacement clears the old model text instead of appending to it.
        field(app.getString(R.string.Car_Properties_Model)).performTextReplacement("Elise S2")
        tap(app.getString(R.string.General_Save))
        see("Lotus\nElise S2")
        assertEquals("Elise S2", stub.catalog.cars.getValue(car!!.id).fields["model"].asText())

        openOptionsMenu()
        tap(app.getString(R.string.General_Delete))
        tap(app.getString(R.string.Car_ContextMenu_Delete_Confirm_Title))
        see(app.getString(R.string.Car_Delete_Succeeded))
        assertFalse(stub.catalog.cars.containsKey(car!!.id))
    }
}
