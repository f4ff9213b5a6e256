/*
 * Draws one of the user's groups as a swipe row, with the view model's leaveGroup and muteGroup
 * methods as its actions and taps passed on to the caller.
 */
package com.garnorex.roads.groups

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.garnorex.roads.backend.groups.model.response.GroupDTO
import com.garnorex.roads.groups.viewmodel.GroupsViewModel

@Composable
internal fun LazyItemScope.MyGroupItemContent(
    index: Int,
    myGroupItems: LazyPagingItems<GroupDTO>,
    groupsViewModel: GroupsViewModel,
    onMyGroupClicked: (GroupDTO) -> Unit
) {
    val userId = groupsViewModel.user.value?.primaryProfile?.publicProfile?.id
    // Reading an index from the paging items can return null while its page loads, and the read
    // also prompts loading near the list end.
    MyGroupSwipeItem(
        myGroupItems[index],
        userId,
        groupsViewModel::leaveGroup,
        groupsViewModel::muteGroup,
        { onMyGroupClicked(it) }
    )
}
