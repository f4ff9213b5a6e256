/*
 * Suspends until the pager jumps to the given page without animation, so it must run in a
 * coroutine.
 */
package com.garnorex.roads.notification

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun scrollPagerToPage(pagerState: PagerState, index: Int) = pagerState.scrollToPage(index)
