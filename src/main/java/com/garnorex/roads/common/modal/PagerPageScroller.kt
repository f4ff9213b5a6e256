/*
 * Adapts a page-index callback into an animated pager scroll, launched in the given scope because
 * animateScrollToPage suspends.
 */
package com.garnorex.roads.common.modal

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PagerPageScroller(
    private val coroutineScope: CoroutineScope,
    private val pagerState: PagerState,
) : (Int) -> Unit {

    override fun invoke(page: Int) {
        // Returns at once, while the scroll runs in the launched coroutine.
        coroutineScope.launch { pagerState.animateScrollToPage(page) }
    }
}
