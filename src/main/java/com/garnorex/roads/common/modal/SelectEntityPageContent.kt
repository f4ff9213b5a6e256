/*
 * Renders one pager page of an entity picker. The page index is looked up in a list of title
 * string resource ids, and that title id picks either the user results page or the group results
 * page. Both variants route the same way and pass the same selection check and callback to either
 * page. The second variant also resolves a list header and an empty-result message from string
 * resources for each page.
 */
package com.garnorex.roads.common.modal

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.garnorex.roads.R
import com.garnorex.roads.backend.groups.model.response.GroupDTO
import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO
import androidx.compose.ui.res.stringResource

internal class SelectEntityUserPageContent(
    private val titleIds: List<Int>,
    private val userSearchResult: LazyPagingItems<ProfileSummaryDTO>,
    private val itemSelected: (String) -> Boolean,
    private val onSelectionChange: (SelectEntityData, Boolean) -> Unit,
    private val groupSearchResult: LazyPagingItems<GroupDTO>,
) {

    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // Throws if page falls outside titleIds. A title id matching neither branch renders
        // nothing, because this when has no else.
        when (titleIds[page]) {
            R.string.RouteShare_Category_User_Title -> {
                UserResultPage(
                    items              = userSearchResult,
                    itemSelected       = itemSelected,
                    onSelectionChange  = onSelectionChange,
                )
            }

            R.string.RouteShare_Category_Group_Title -> {
                GroupResultPage(
                    items              = groupSearchResult,
                    itemSelected       = itemSelected,
                    onSelectionChange  = onSelectionChange,
                )
            }
        }
    }
}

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
        // For example, with titleIds = [User_Title, Group_Title], page 1 shows the groups list, so
        // the order of titleIds decides which list each page shows.
        val pageTitleRes = titleIds[page]

        // Any title other than these two reaches the empty else branch and leaves the page blank.
        when (pageTitleRes) {
            R.string.RouteShare_Category_User_Title -> UserResultPage(
                items = following,
                itemSelected = itemSelected,
                onSelectionChange = onSelectionChange,
                header = stringResource(R.string.RouteShare_Category_User_ListTitle),
                noResultMessage = stringResource(R.string.RouteShare_Empty_User),
            )

            R.string.RouteShare_Category_Group_Title -> GroupResultPage(
                items = groups,
                itemSelected = itemSelected,
                onSelectionChange = onSelectionChange,
                header = stringResource(R.string.RouteShare_Category_Group_ListTitle),
                noResultMessage = stringResource(R.string.RouteShare_Empty_Group),
            )

            else -> {}
        }
    }
}
