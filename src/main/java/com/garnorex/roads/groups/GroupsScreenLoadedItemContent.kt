/*
 * Renders one row of the bookmarked-groups paging list as a swipe item. It combines the paged
 * group, the current user's public profile id and callbacks that forward to the view model.
 */
package com.garnorex.roads.groups

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import com.garnorex.roads.backend.account.model.AccountDTO
import com.garnorex.roads.backend.groups.model.response.GroupDTO
import com.garnorex.roads.groups.viewmodel.GroupsViewModel

internal class GroupsScreenLoadedItemContent(
    private val myBookmarkedGroupItems: LazyPagingItems<GroupDTO>,
    private val groupsViewModel: GroupsViewModel,
    private val onMyGroupClicked: (GroupDTO) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Indexed access on LazyPagingItems returns null for a placeholder and signals paging that
        // this index was reached, so nearby pages can load.
        val myGroup = myBookmarkedGroupItems[index]
        val user: AccountDTO? = groupsViewModel.user.value
        // Null when there is no user or any link in the profile chain is missing.
        val publicProfileId = user?.primaryProfile?.publicProfile?.id
        // Only the click forwarder is remembered, keyed on the callback; the two view model
        // adapters are rebuilt on each recomposition.
        MyGroupSwipeItem(
            myGroup,
            publicProfileId,
            RemoveGroupBookmark(groupsViewModel),
            MarkGroupAsSeen(groupsViewModel),
            remember(onMyGroupClicked) { MyGroupClickForwarder(onMyGroupClicked) }
        )
    }
}
