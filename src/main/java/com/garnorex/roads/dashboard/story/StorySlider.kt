/*
 * Shows a tab bar of story subtypes above a horizontal pager whose page count follows the subtype
 * list, with each page showing the paged stories in a snapping horizontal row. Tab taps and swipes
 * both move the pager, and an effect keyed on the settled page reports the shown subtype through
 * onTabSelection. All pages draw the same items and share one row state, so the row is scrolled
 * back to its start on each page change. Tapping a story passes it to onSelection.
 */
package com.garnorex.roads.dashboard.story

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey

import com.garnorex.roads.backend.common.model.response.PageDTO
import com.garnorex.roads.backend.story.model.response.StoryResponseDTO
import com.garnorex.roads.backend.story.model.response.StorySubTypeDTO
import com.garnorex.roads.common.ui.RoadsCircularProgressIndicator
import com.garnorex.roads.common.ui.tab.ScrollableTabBar

import kotlinx.coroutines.launch

@Composable
fun StorySlider(
    dto: PageDTO<StorySubTypeDTO>?,
    items: LazyPagingItems<StoryResponseDTO>?,
    onTabSelection: (StorySubTypeDTO) -> Unit,
    onSelection: (StoryResponseDTO) -> Unit,
    modifier: Modifier = Modifier,
) {
    val coroutineScope = rememberCoroutineScope()
    // A null dto or null element list gives an empty list, so the pager has zero pages and the tab
    // bar no titles.
    val elements = dto?.elements.orEmpty()
    val pagerState = rememberPagerState { elements.size }
    // There is one row state for all pages, so scroll position is not kept per page.
    val rowState = rememberLazyListState()

    // Keyed on the settled page, so this reports the shown subtype when first composed and after
    // every page change, including swipes, and resets the shared row. The empty check avoids
    // indexing an empty list.
    LaunchedEffect(pagerState.settledPage) {
        if (elements.isNotEmpty()) {
            onTabSelection(elements[pagerState.settledPage])
            rowState.scrollToItem(0)
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A missing title becomes an empty string rather than being dropped, so tab indices stay
        // aligned with page indices and subtype indices.
        ScrollableTabBar(
            titles = elements.map { it.title?.text?.text ?: "" },
            pagerState = pagerState,
            edgePadding = 20.dp,
            onTabClick = { selectedIndex ->
                // The effect above reports the subtype once the pager settles on the tapped page.
                coroutineScope.launch {
                    // This jumps straight to the page without animating through the pages in
                    // between.
                    pagerState.scrollToPage(selectedIndex)
                    rowState.scrollToItem(0)
                }
            }
        )

        Spacer(Modifier.height(20.dp))

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth()
        ) {
            // With null items a page draws nothing. The caller's modifier is applied to each
            // page's content box, not to the outer Column.
            items?.also { newItems ->
                val columnModifier = modifier
                    .fillMaxWidth()
                    .aspectRatio(0.8375f)

                // With zero items the same box is kept, with a centered spinner while loading, so
                // the height does not jump. An aspect ratio of 0.8375 means a 320dp width gives
                // about 382dp of height.
                if (newItems.itemCount == 0) {
                    Box(columnModifier) {
                        // The spinner shows only during a refresh load, so an empty result or a
                        // failed refresh leaves an empty box of the same size.
                        if (newItems.loadState.refresh is LoadState.Loading) {
                            RoadsCircularProgressIndicator(Modifier.align(Alignment.Center))
                        }
                    }
                } else {

                    // Snap fling makes a fling stop with an item aligned instead of partway
                    // between items.
                    LazyRow(
                        modifier = columnModifier,
                        state = rowState,
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        flingBehavior = rememberSnapFlingBehavior(lazyListState = rowState),
                    ) {
                        // Keys come from story ids, so items keep their identity as pages load. A
                        // null slot, such as a placeholder, draws nothing. presentationType is
                        // compared to "FALSTAFF" exactly, and null counts as a mismatch.
                        items(
                            count = newItems.itemCount,
                            key = newItems.itemKey { it.id }
                        ) { index ->
                            newItems[index]?.also { story ->

                                StoryItem(
                                    pictureId = story.pictureId,
                                    isFalstaff = (story.presentationType ?: "") == "FALSTAFF",
                                    title = story.headline,
                                    content = story.content,
                                    landmarks = story.landmarks,
                                    onClick = { onSelection(story) },
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
