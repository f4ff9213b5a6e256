/*
 * Navigates to the car detail route for a given car id, passing the editable flag as its text
 * form, "true" or "false".
 */
package com.garnorex.roads.profile

import androidx.navigation.NavController

import com.garnorex.roads.common.navigation.route.ScreenRoute

internal class ProfileScreenCarDetailNavigation(
    private val screenNavController: NavController,
    private val editable: Boolean,
) : Function1<String, Unit> {
    override fun invoke(carId: String) {
        screenNavController.navigate(ScreenRoute.CarDetail.withParams(carId, editable.toString()))
    }
}
