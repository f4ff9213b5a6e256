/*
 * Draws the more-recommendations row by passing the current user's public profile id, the paged
 * groups, the constant 20 and the click callback to a container view.
 */
package com.garnorex.roads.groups

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.garnorex.roads.backend.groups.model.response.GroupDTO
import com.garnorex.roads.groups.viewmodel.GroupsViewModel

@Composable
internal fun LazyItemScope.MoreRecommendationsItemContent(
    groupsViewModel: GroupsViewModel,
    items: LazyPagingItems<GroupDTO>,
    onRecommendedGroupClicked: (GroupDTO) -> Unit
) {
    // This is null if the user or any profile level in the chain is missing.
    val userId = groupsViewModel.user.value?.primaryProfile?.publicProfile?.id
    MoreRecommendationsContainerView(
        userId,
        items,
        20,
        onRecommendedGroupClicked
    )
}
