/*
 * Draws a row of tabs whose selected tab and sliding indicator follow a shared PagerState. A tap
 * only reports the tab's index through onTabClick, and the caller decides whether to scroll the
 * pager. The previews wrap the bar in the app theme with two fixed titles.
 */
package com.garnorex.roads.common.ui.tab

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.michaelflisar.lumberjack.core.L
import com.garnorex.roads.common.theme.RoadsByPorscheTheme

@Composable
fun TabBar(
    titles: List<String>,
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    onTabClick: (Int) -> Unit
) {
    // The selected index is read from currentPage on every recomposition, so swiping the pager
    // also moves the highlight.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        modifier = modifier,
        indicator = { tabPositions ->
            TabRowDefaults.SecondaryIndicator(
                Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                color = contentColorFor(MaterialTheme.colorScheme.background)
            )
        },
        tabs = {
            titles.forEachIndexed { index, title ->
                val selected = pagerState.currentPage == index
                // Keying remember on the callback and the index keeps one handler per tab, so
                // recomposing on a page change does not create new lambdas.
                val onClick = remember(onTabClick, index) { { onTabClick(index) } }
                PorscheTab(iconId = null, title = title, isSelected = selected, onClick = onClick)
            }
        }
    )
}

@Composable
fun TabBarPreview() {
    val titles = listOf("Tab 1", "Tab 2")
    // The page count comes from the titles list, so each tab has exactly one page.
    val pagerState = rememberPagerState { titles.size }
    val onTabClick: (Int) -> Unit = { tabIndex ->
        L.i { "Tab index clicked: $tabIndex" }
    }
    RoadsByPorscheTheme {
        TabBar(titles = titles, pagerState = pagerState, onTabClick = onTabClick)
    }
}

@Composable
fun TabBarPreviewDark() {
    TabBarPreview()
}
