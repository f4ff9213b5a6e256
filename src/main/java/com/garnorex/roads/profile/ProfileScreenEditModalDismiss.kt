/*
 * Dismisses the profile edit sheet in a coroutine launched on the given scope: it clears the view
 * model's dirty flag, waits for the sheet to hide, then clears the visibility state.
 */
package com.garnorex.roads.profile

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ProfileScreenEditModalDismiss(
    private val scope: CoroutineScope,
    private val profileViewModel: ProfileViewModel,
    private val profileEditModalState: SheetState,
    private val showProfileEditModal: MutableState<Boolean>,
) : (() -> Unit) {
    override fun invoke() {
        scope.launch {
            profileViewModel.isDirty = false
            // hide suspends until the sheet has finished hiding, so the flag changes only
            // afterwards.
            profileEditModalState.hide()
            showProfileEditModal.value = false
        }
    }
}
