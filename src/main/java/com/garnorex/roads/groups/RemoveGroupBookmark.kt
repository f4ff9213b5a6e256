/*
 * Adapts the view model's remove-bookmark action into a callback that takes the group whose
 * bookmark is removed.
 */
package com.garnorex.roads.groups

import com.garnorex.roads.backend.groups.model.response.GroupDTO
import com.garnorex.roads.groups.viewmodel.GroupsViewModel

internal class RemoveGroupBookmark(
    private val groupsViewModel: GroupsViewModel
) : (GroupDTO) -> Unit {
    override fun invoke(group: GroupDTO) {
        groupsViewModel.removeBookmark(group)
    }
}
