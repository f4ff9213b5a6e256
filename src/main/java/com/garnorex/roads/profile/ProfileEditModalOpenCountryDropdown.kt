/*
 * Shows the country dropdown by writing true to the shared showCountryDropdown state; repeated
 * calls leave it true.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.MutableState

class ProfileEditModalOpenCountryDropdown(
    private val showCountryDropdown: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        showCountryDropdown.value = true
    }
}
