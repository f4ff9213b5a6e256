/*
 * Text-change callback for the nickname field: it sets isDirty on the ProfileViewModel, then
 * writes the new value into selectedNickname, keeping an empty string as is.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.MutableState

class ProfileEditModalNicknameChanged(
    private val profileViewModel: ProfileViewModel,
    private val selectedNickname: MutableState<String?>
): (String) -> Unit {
    override fun invoke(value: String) {
        profileViewModel.isDirty = true
        selectedNickname.value = value
    }
}
