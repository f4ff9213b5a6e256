/*
 * Shows the car brand dropdown by writing true to the shared showCarBrandDropdown state; repeated
 * calls leave it true.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.MutableState

class ProfileEditModalOpenCarBrandDropdown(
    private val showCarBrandDropdown: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        showCarBrandDropdown.value = true
    }
}
