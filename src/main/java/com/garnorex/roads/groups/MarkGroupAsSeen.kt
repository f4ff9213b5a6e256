/*
 * Adapts the view model's mark-as-seen action into a callback that takes the group to mark.
 */
package com.garnorex.roads.groups

import com.garnorex.roads.backend.groups.model.response.GroupDTO
import com.garnorex.roads.groups.viewmodel.GroupsViewModel

internal class MarkGroupAsSeen(
    private val groupsViewModel: GroupsViewModel
) : (GroupDTO) -> Unit {
    override fun invoke(group: GroupDTO) {
        groupsViewModel.markAsSeen(group)
    }
}
