/*
 * Stores the first brand of a dropdown selection in the shared selected-brand state.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState
import com.garnorex.roads.backend.api.appv2.carbrands.model.response.CarBrandDTO

internal class CreateCarModalBrandSelected(
    private val selectedBrandDelegate: MutableState<CarBrandDTO?>
) : (List<CarBrandDTO>) -> Unit {
    override fun invoke(selection: List<CarBrandDTO>) {
        // An empty selection list leaves the previously chosen brand in place.
        @Suppress("Destructure")
        if (selection.isNotEmpty()) selectedBrandDelegate.value =
            selection[0]
    }
}
