/*
 * Suspending action that jumps the pager to one fixed page index without animation; the
 * CoroutineScope it receives is not used.
 */
package com.garnorex.roads.groups

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class ScrollToPageAction(private val pagerState: PagerState, private val index: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.scrollToPage(index)
    }
}
