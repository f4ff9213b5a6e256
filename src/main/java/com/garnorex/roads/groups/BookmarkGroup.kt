/*
 * Adapts the view model's bookmark action into a plain callback that takes a group, for use
 * wherever a function is expected.
 */
package com.garnorex.roads.groups

import com.garnorex.roads.backend.groups.model.response.GroupDTO
import com.garnorex.roads.groups.viewmodel.GroupsViewModel

internal class BookmarkGroup(
    private val groupsViewModel: GroupsViewModel
) : (GroupDTO) -> Unit {
    override fun invoke(group: GroupDTO) {
        groupsViewModel.bookmark(group)
    }
}
