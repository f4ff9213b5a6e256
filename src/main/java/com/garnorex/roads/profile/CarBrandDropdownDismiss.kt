/*
 * Closes the car brand dropdown by setting its shared visibility flag to false when invoked.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.MutableState

internal class CarBrandDropdownDismiss(
    private val showCarBrandDropdown: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showCarBrandDropdown.value = false
    }
}
