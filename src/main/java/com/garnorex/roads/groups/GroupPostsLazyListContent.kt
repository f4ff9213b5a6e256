/*
 * Adapts a paged list of group posts into lazy list items for a lazy column. Each item is drawn by
 * ThreadPostsItemContent, which receives the paging items and the link, like, unlike and post
 * click callbacks.
 */
package com.garnorex.roads.groups

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems
import com.garnorex.roads.backend.groups.model.response.GroupPostDTO

internal class GroupPostsLazyListContent(
    private val items: LazyPagingItems<GroupPostDTO>,
    private val onLinkClick: (String) -> Unit,
    private val onLikeClick: suspend (String) -> Boolean,
    private val onUnlikeClick: suspend (String) -> Boolean,
    private val onPostClick: (String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // The count is read from the paging items each time the list content is built, so it grows
        // as more pages load. A new ThreadPostsItemContent is built for every item, and it looks
        // up its post by index.
        lazyColumn.items(
            count = items.itemCount,
            itemContent = { index ->
                ThreadPostsItemContent(
                    items,
                    onLinkClick,
                    onLikeClick,
                    onUnlikeClick,
                    onPostClick
                )(this, index)
            }
        )
    }
}
