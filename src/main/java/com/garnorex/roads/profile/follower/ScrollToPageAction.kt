/*
 * A suspend action that animates the given pager to a fixed page index. It returns once the scroll
 * animation has finished.
 */
package com.garnorex.roads.profile.follower

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
internal class ScrollToPageAction(
    private val pagerState: PagerState,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        pagerState.animateScrollToPage(index)
    }
}
