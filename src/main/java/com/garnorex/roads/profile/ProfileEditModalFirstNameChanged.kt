/*
 * Text-change callback for the first-name field: it sets isDirty on the ProfileViewModel, then
 * writes the new value into selectedFirstName, keeping an empty string as is.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.MutableState

class ProfileEditModalFirstNameChanged(
    private val profileViewModel: ProfileViewModel,
    private val selectedFirstName: MutableState<String?>
): (String) -> Unit {
    override fun invoke(value: String) {
        profileViewModel.isDirty = true
        selectedFirstName.value = value
    }
}
