/*
 * Shows one composable per page in a horizontal pager by looking each page number up in contents.
 */
package com.garnorex.roads.common.ui.tab

import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun TabContent(contents: List<@Composable () -> Unit>, pagerState: PagerState) {
    // The contents list needs an entry for every page the PagerState reports.
    HorizontalPager(state = pagerState) { page ->
        contents[page].invoke()
    }
}

@Composable
fun TabContentPreview() {
    val contents = List(2) { page ->
        @Composable { Text("Page $page") }
    }
    val pagerState = rememberPagerState { contents.size }
    TabContent(contents,pagerState)
}
