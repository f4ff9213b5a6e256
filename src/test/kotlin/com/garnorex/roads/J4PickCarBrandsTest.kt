package com.garnorex.roads

import org.junit.Assert.assertFalse
import org.junit.Test

/** J4: onboarding, pick favourite car brands from the promoted ones and from all brands. */
class J4PickCarBrandsTest : RoadsAppHarness() {
    @Test
    fun picksPromotedAndOtherBrands() {
        onboardToBrands("j4-user")
        // Promoted for the device's language (English); the others only after "show all".
        waitForText("Audi")
        assertFalse(shows("Volvo"))
        scrollAndTap("Audi")
        scrollListTo(app.getString(R.string.Onboarding_V2_CarBrands_List_Button_Title))
        scrollAndTap(app.getString(R.string.Onboarding_V2_CarBrands_List_Button_Title))
        chooseBrands("Volvo")
    }
}
