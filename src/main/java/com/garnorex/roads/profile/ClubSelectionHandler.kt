/*
 * Stores the first chosen club as the selected club, so ["A", "B"] gives "A". It marks the profile
 * dirty only when something was chosen.
 */
package com.garnorex.roads.profile

import androidx.compose.runtime.MutableState

internal class ClubSelectionHandler(
    private val profileViewModel: ProfileViewModel,
    private val selectedClub: MutableState<String?>
) : (List<String>) -> Unit {
    override fun invoke(selection: List<String>) {
        if (selection.isNotEmpty()) {
            profileViewModel.isDirty = true
        }
        // An empty list sets the selection to null without marking the profile dirty.
        selectedClub.value = selection.firstOrNull()
    }
}
