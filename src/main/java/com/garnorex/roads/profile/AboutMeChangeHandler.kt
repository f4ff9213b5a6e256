/*
 * Marks the profile view model dirty and stores the edited about-me text in the shared state on
 * each change.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.MutableState

internal class AboutMeChangeHandler(
    private val profileViewModel: ProfileViewModel,
    private val selectedAboutMe: MutableState<String?>
) : (String) -> Unit {
    override fun invoke(value: String) {
        profileViewModel.isDirty = true
        selectedAboutMe.value = value
    }
}
