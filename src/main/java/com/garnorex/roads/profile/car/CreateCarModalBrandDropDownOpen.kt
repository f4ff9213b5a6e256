/*
 * Opens the brand dropdown by writing true into the shared visibility flag it was built with.
 */
package com.garnorex.roads.profile.car

import androidx.compose.runtime.MutableState

internal class CreateCarModalBrandDropDownOpen(
    private val showBrandDropDownDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showBrandDropDownDelegate.value = true
    }
}
