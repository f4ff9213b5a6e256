/*
 * Reloads groups through the view model, then hides the creation modal by clearing its shared
 * visibility flag, so the reload is requested before the modal closes.
 */
package com.garnorex.roads.groups

import androidx.compose.runtime.MutableState
import com.garnorex.roads.groups.viewmodel.GroupsViewModel

internal class ReloadGroupsAndHideCreationModal(
    private val groupsViewModel: GroupsViewModel,
    private val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        groupsViewModel.load(false, true)
        state.value = false
    }
}
