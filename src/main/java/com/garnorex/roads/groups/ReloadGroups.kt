/*
 * Triggers a reload of groups by calling the view model's load with false.
 */
package com.garnorex.roads.groups

import com.garnorex.roads.groups.viewmodel.GroupsViewModel

internal class ReloadGroups(
    private val groupsViewModel: GroupsViewModel
) : () -> Unit {
    override fun invoke() {
        groupsViewModel.load(false)
    }
}
