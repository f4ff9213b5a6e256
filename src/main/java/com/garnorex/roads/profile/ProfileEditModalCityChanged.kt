/*
 * Text-change callback for the city field: it sets isDirty on the ProfileViewModel, then writes
 * the new value into the shared selectedCity state, storing an empty string as is rather than as
 * null.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.MutableState

class ProfileEditModalCityChanged(
    private val profileViewModel: ProfileViewModel,
    private val selectedCity: MutableState<String?>
): (String) -> Unit {
    override fun invoke(value: String) {
        profileViewModel.isDirty = true
        selectedCity.value = value
    }
}
