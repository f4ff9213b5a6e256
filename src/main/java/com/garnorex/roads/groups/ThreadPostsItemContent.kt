/*
 * Draws one row of a paged list of group posts inside a lazy list. It reads the item at index i
 * from LazyPagingItems, converts the DTO to a view model and shows it as a ThreadItem wired to the
 * given click callbacks. Reading items[i] also tells the paging library which position is on
 * screen.
 */
package com.garnorex.roads.groups

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.garnorex.roads.backend.groups.model.response.GroupPostDTO
import com.garnorex.roads.groups.components.ThreadItem
import com.garnorex.roads.groups.model.convertGroupPostDto

internal class ThreadPostsItemContent(private val items: LazyPagingItems<GroupPostDTO>, private val onLinkClick: (String) -> Unit, private val onLikeClick: suspend (String) -> Boolean, private val onUnlikeClick: suspend (String) -> Boolean, private val onPostClick:(String)->Unit) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        val item = items[i]
        // Only the first row gets the 10 dp spacer, which gives the list its top gap.
        if (i == 0) {
            Spacer(
                Modifier.size(10.dp)
            )
        }

        // A null item is a placeholder that has not loaded yet, and it draws nothing beyond that
        // first spacer.
        if (item !== null) {

            val viewMode = convertGroupPostDto(item)

            ThreadItem(
                post = viewMode,
                userProfileId = "", detailHeader = false,
                onClick = {
                    onPostClick
                        .invoke(item.id)
                },
                onLinkClick = { url -> onLinkClick(url) },
                onLikeClick = onLikeClick,
                onUnlikeClick = onUnlikeClick
            )
            Spacer(
                Modifier.size(30.dp)
            )
        }
    }
}
