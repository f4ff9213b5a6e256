package com.garnorex.roads.common.modal

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import com.garnorex.roads.R
import com.garnorex.roads.backend.groups.model.response.GroupDTO
import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO

/**
 * Content for one page of the pager that lists followed users or groups.
 */
internal class SelectEntityPageContent(
    private val titleIds: List<Int>,
    private val following: LazyPagingItems<ProfileSummaryDTO>,
    private val itemSelected: (String) -> Boolean,
    private val onSelectionChange: (SelectEntityData, Boolean) -> Unit,
    private val groups: LazyPagingItems<GroupDTO>,
) {
    @Composable
    operator fun invoke(
        scope: PagerScope,
        page: Int,
    ) {
        // page must be a valid index into titleIds, or this throws.
        val pageTitleRes = titleIds[page]

        // The page is chosen by its title resource id, not by position, so reordering titleIds
        // reorders the pages. Any other id renders an empty page.
        when (pageTitleRes) {
            R.string.RouteShare_Category_User_Title -> UserResultPage(
                following = following,
                itemSelected = itemSelected,
                onSelectionChange = onSelectionChange,
                listTitle = stringResource(R.string.RouteShare_Category_User_ListTitle),
                emptyText = stringResource(R.string.RouteShare_Empty_User),
            )

            R.string.RouteShare_Category_Group_Title -> GroupResultPage(
                groups = groups,
                itemSelected = itemSelected,
                onSelectionChange = onSelectionChange,
                listTitle = stringResource(R.string.RouteShare_Category_Group_ListTitle),
                emptyText = stringResource(R.string.RouteShare_Empty_Group),
            )

            else -> {}
        }
    }
}
