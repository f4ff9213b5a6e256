/*
 * Text-change callback for the last-name field: it sets isDirty on the ProfileViewModel, then
 * writes the new value into selectedLastName, keeping an empty string as is.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.MutableState

class ProfileEditModalLastNameChanged(
    private val profileViewModel: ProfileViewModel,
    private val selectedLastName: MutableState<String?>
): (String) -> Unit {
    override fun invoke(value: String) {
        profileViewModel.isDirty = true
        selectedLastName.value = value
    }
}
