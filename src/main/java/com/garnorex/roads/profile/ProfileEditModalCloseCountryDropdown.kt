/*
 * Hides the country dropdown by writing false to the shared showCountryDropdown state; repeated
 * calls leave it false.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.MutableState

class ProfileEditModalCloseCountryDropdown(
    private val showCountryDropdown: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        showCountryDropdown.value = false
    }
}
