/*
 * Composes a horizontal pager whose pages come from one of two page builders, chosen by a boolean
 * flag. With the flag set, pages are built from the user and group search result lists; otherwise
 * they use the following and groups lists. Both branches share the pager state, the title ids and
 * the selection callbacks.
 */
package com.garnorex.roads.common.modal

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import com.garnorex.roads.backend.groups.model.response.GroupDTO
import com.garnorex.roads.backend.profile.model.response.ProfileSummaryDTO

internal class SelectEntityPagerContent(
    private val pagerState: PagerState,
    private val titleIds: List<Int>,
    private val userSearchResult: LazyPagingItems<ProfileSummaryDTO>,
    private val itemSelected: (String) -> Boolean,
    private val onSelectionChange: (SelectEntityData, Boolean) -> Unit,
    private val groupSearchResult: LazyPagingItems<GroupDTO>,
    private val following: LazyPagingItems<ProfileSummaryDTO>,
    private val groups: LazyPagingItems<GroupDTO>,
) {
    /**
     * The flag decides which pair of paged lists backs the pages, so the other pair is not read in
     * that composition.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: Boolean) {
        if (scope) {
            HorizontalPager(
                state = pagerState,
            ) {
                // A new builder is made for each page composition and is called with the pager
                // scope and page index, so it decides what each index shows.
                SelectEntityUserPageContent(
                    titleIds = titleIds,
                    userSearchResult = userSearchResult,
                    itemSelected = itemSelected,
                    onSelectionChange = onSelectionChange,
                    groupSearchResult = groupSearchResult,
                )(scope = this, page = it)
            }
        } else {
            HorizontalPager(
                state = pagerState,
            ) {
                SelectEntityPageContent(
                    titleIds = titleIds,
                    following = following,
                    itemSelected = itemSelected,
                    onSelectionChange = onSelectionChange,
                    groups = groups,
                )(scope = this, page = it)
            }
        }
    }
}
