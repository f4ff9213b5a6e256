package com.garnorex.roads.common.modal

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.garnorex.roads.R
import com.garnorex.roads.backend.groups.model.response.GroupDTO
import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO

/**
 * The order of titleIds sets which results appear on each page.
 */
private class SelectEntityPageContent(
    private val titleIds: List<Int>,
    private val userSearchResult: LazyPagingItems<ProfileSummaryDTO>,
    private val itemSelected: (String) -> Boolean,
    private val onSelectionChange: (SelectEntityData, Boolean) -> Unit,
    private val groupSearchResult: LazyPagingItems<GroupDTO>,
) : @Composable PagerScope.(Int) -> Unit {

    @Composable
    override fun PagerScope.invoke(page: Int) {
        // page must be a valid index into titleIds. Any title other than the user or group one
        // renders an empty page.
        when (titleIds[page]) {
            R.string.RouteShare_Category_User_Title -> {
                UserResultPage(
                    searchResult       = userSearchResult,
                    itemSelected       = itemSelected,
                    onSelectionChange  = onSelectionChange,
                )
            }

            R.string.RouteShare_Category_Group_Title -> {
                GroupResultPage(
                    searchResult       = groupSearchResult,
                    itemSelected       = itemSelected,
                    onSelectionChange  = onSelectionChange,
                )
            }
        }
    }
}
