/*
 * Maps a pager's scroll position to a progress ratio.
 */
package com.garnorex.roads.route.generation.screen

import androidx.compose.foundation.pager.PagerState

internal object EnvironmentSliderRatioProvider : (PagerState) -> Float {
    override fun invoke(state: PagerState): Float = with(state) {
        // The floor of 1 avoids dividing by zero. With 5 pages at page 2 and an offset of 0.5, the
        // result is 2.5 / 4 = 0.625.
        val pageCountMinus1 = kotlin.math.max(1, state.pageCount - 1)
        (currentPage + currentPageOffsetFraction) / pageCountMinus1
    }
}
