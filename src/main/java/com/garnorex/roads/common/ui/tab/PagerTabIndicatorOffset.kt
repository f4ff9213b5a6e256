package com.garnorex.roads.common.ui.tab

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.TabPosition
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.lerp

/**
 * Places a tab indicator under the pager's current tab and moves it along while the pager is
 * swiped, interpolating between the current tab and its neighbour by the page offset fraction.
 */
fun Modifier.pagerTabIndicatorOffset(
    pagerState: PagerState,
    tabPositions: List<TabPosition>,
): Modifier = composed {
    if (tabPositions.isEmpty()) return@composed this
    val currentPage = pagerState.currentPage.coerceIn(tabPositions.indices)
    val current = tabPositions[currentPage]
    val fraction = pagerState.currentPageOffsetFraction
    val target = tabPositions.getOrNull(if (fraction > 0) currentPage + 1 else currentPage - 1)
    val indicatorOffset = if (target != null) lerp(current.left, target.left, kotlin.math.abs(fraction)) else current.left
    val indicatorWidth = if (target != null) lerp(current.width, target.width, kotlin.math.abs(fraction)) else current.width
    fillMaxWidth()
        .wrapContentSize(Alignment.BottomStart)
        .offset(x = indicatorOffset)
        .width(indicatorWidth)
}
