/*
 * Draws a horizontally scrolling row of tabs tied to a PagerState, with a rounded pill that slides
 * behind the selected tab. The public composable merges titles and icon ids into one list, builds
 * one tab per entry and passes clicks back to the caller. The pager's current page decides which
 * tab is marked selected and where the private indicator moves. The indicator reads each tab's
 * measured left and right edges from the row and animates its two edges with springs of different
 * stiffness. Two preview functions show a two-tab sample inside the app theme.
 */
package com.garnorex.roads.common.ui.tab

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

import kotlin.math.max

@Composable
fun ScrollableTabBar(
    modifier: Modifier = Modifier,
    titles: List<String>,
    iconIds: List<Int?> = emptyList(),
    highlighted: List<Boolean> = emptyList(),
    pagerState: PagerState,
    edgePadding: Dp = 0.dp,
    onTabClick: (Int) -> Unit
) {
    // Keyed on the lists' string forms, so the merged list is rebuilt only when their contents
    // change.
    val tabData = remember(iconIds.toString(), titles.toString()) {
        // The longer list sets the count, so with three titles and one icon id, entries 1 and 2
        // get a null icon.
        val size = max(titles.size, iconIds.size)
        List(size) { index ->
            TabData(
                iconIds.getOrNull(index),
                titles.getOrNull(index)
            )
        }
    }
    ScrollableTabRow(
        containerColor = Color.Unspecified,
        contentColor = Color.Unspecified,
        modifier = modifier,
        selectedTabIndex = pagerState.currentPage,
        edgePadding = edgePadding,
        indicator = { tabPositions ->
            CustomIndicator(
                tabPositions = tabPositions,
                pagerState = pagerState,
                itemPadding = 10.dp
            )
        },
        divider = {},
    ) {
        for (i in tabData.indices) {
            // The trailing gap sits inside each tab's modifier, so it becomes part of the tab's
            // measured position, and the indicator subtracts it again.
            val padding = if (i != tabData.lastIndex) 10.dp else 0.dp
            // zIndex 2 keeps the tabs drawn above the indicator, which uses 1.
            val finalModifier = Modifier
                .padding(end = padding)
                .zIndex(2f)
            // Indices past the end of highlighted count as not highlighted, so an empty list
            // highlights nothing.
            val highlightedIf = if (i in highlighted.indices) highlighted[i] else false
            PorscheTab(
                modifier = finalModifier,
                iconId = tabData[i].iconId,
                title = tabData[i].title,
                isSelected = pagerState.currentPage == i,
                isHighlighted = highlightedIf,
                onClick = { onTabClick(i) }
            )
        }
    }
}

@Composable
private fun CustomIndicator(
    tabPositions: List<TabPosition>,
    pagerState: PagerState,
    itemPadding: Dp
) {
    // The row can pass no positions, and indexing into an empty list below would throw.
    if (tabPositions.isEmpty()) {
        return
    }
    // Each state is a page number, used directly as an index into tabPositions.
    val indicatorTransition = updateTransition(pagerState.currentPage, "CustomIndicator.transition")
    // The last tab has no trailing spacing, so the indicator is not shortened there
    val tabEndMargin = remember(pagerState.currentPage) {
        if (pagerState.currentPage < pagerState.pageCount - 1) {
            itemPadding
        } else {
            0.dp
        }
    }
    val indicatorStartOffset by indicatorTransition.animateDp(
        label = "CustomIndicator.indicatorStart",
        transitionSpec = {
            if (initialState < targetState) {
                // When moving right, the left edge follows slowly while the right edge leads on
                // its fast spring, so the pill stretches toward the new tab and then shrinks. When
                // moving left, the two edges swap roles.
                spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = 50f)
            } else {
                spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = 1000f)
            }
        },
        targetValueByState = { tabPositions[it].left }
    )
    val indicatorEndOffset by indicatorTransition.animateDp(
        label = "CustomIndicator.indicatorEnd",
        transitionSpec = {
            if (initialState < targetState) {
                spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = 1000f)
            } else {
                spring(dampingRatio = Spring.DampingRatioNoBouncy, stiffness = 50f)
            }
        },
        targetValueByState = { tabPositions[it].right }
    )

    // The width is right minus left minus the gap, so a tab spanning 0 to 110 dp with a 10 dp gap
    // gives a 100 dp pill. A 50 percent corner makes both ends fully round.
    Box(
        Modifier
            .offset(x = indicatorStartOffset)
            .wrapContentSize(align = Alignment.BottomStart)
            .width(width = indicatorEndOffset - indicatorStartOffset - tabEndMargin)
            .fillMaxSize()
            .background(
                color = MaterialTheme.colorScheme.onBackground,
                shape = RoundedCornerShape(50)
            )
            .zIndex(1f)
    )
}

@Preview
@Composable
fun ScrollableTabBarPreview() {
    val tabs = listOf("Tab 1", "Tab 2")
    val pagerState = rememberPagerState(pageCount = { tabs.size })
    // Logs the tapped index instead of switching pages.
    val onTabItemClicked = { index: Int ->
        L.i { "Tab index clicked: $index" }
    }
    RoadsByPorscheTheme {
        TabBar(
            tabs,
            pagerState = pagerState,
            onTabClick = onTabItemClicked
        )
    }
}

@Preview
@Composable
fun ScrollableTabBarPreviewDark() {
    // Shows the same content as the light preview.
    ScrollableTabBarPreview()
}
