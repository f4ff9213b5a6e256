/*
 * Records a car brand selection: each call marks the profile view model dirty and replaces the
 * selected brands with the given list.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.MutableState
import com.garnorex.roads.backend.api.appv2.carbrands.model.response.CarBrandDTO

internal class BrandSelectionHandler(
    private val profileViewModel: ProfileViewModel,
    private val selectedBrands: MutableState<List<CarBrandDTO>?>
) : (List<CarBrandDTO>) -> Unit {
    override fun invoke(selection: List<CarBrandDTO>) {
        // Unlike the club handler, an empty list still marks the profile dirty.
        profileViewModel.isDirty = true
        selectedBrands.value = selection
    }
}
