/*
 * Draws a bottom navigation bar with three tabs and a shaped brand-red strip above it. The first
 * overload builds one item per tab. For each tab it works out whether the tab is selected, which
 * label to show, what colour to use and what badge count to pass, then hands those items to the
 * second overload as row content. The second overload only lays out the strip and the surface; it
 * has no knowledge of tabs.
 */
package com.garnorex.roads.common.ui.bottombar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.garnorex.roads.ScreenTab
import com.garnorex.roads.common.theme.RoadsByPorscheTheme
import com.garnorex.roads.common.ui.shape.PorscheNodge

/**
 * The Porsche Roads bottom bar with three tabs: Inspiration, Drive and Groups.
 *
 * - **Inspiration**: the label is overridable via [currentLocationLabel]; when
 *   non-empty it is shown instead of the tab's string resource.
 * - **Drive**: the center tab.
 * - **Groups**: shows a badge driven by [notifications].
 *
 * Clicking the already selected tab does nothing.
 */
@Composable
fun RoadsBottomBar(
    modifier: Modifier = Modifier,
    currentLocationLabel: String? = null,
    currentDestination: NavDestination?,
    notifications: Int = 0,
    onClick: (ScreenTab) -> Unit,
) {
    // The list order sets the left-to-right order, and each item takes an equal share of the width
    // through weight(1f).
    val tabs = listOf(ScreenTab.Inspiration, ScreenTab.Drive, ScreenTab.Groups)
    RoadsBottomBar(modifier = modifier) {
        tabs.forEach { tab ->
            val selected = currentDestination?.hierarchy?.any { it.route == tab.route } == true
            // The Inspiration slot shows the current location label when one is given.
            val displayLabel =
                if (tab is ScreenTab.Inspiration && !currentLocationLabel.isNullOrEmpty()) {
                    // A null or empty label falls back to the tab's string resource.
                    currentLocationLabel
                } else {
                    stringResource(tab.labelId)
                }
            // A tab counts as selected when any destination in the current hierarchy has its
            // route, so a nested screen under the tab's graph still marks it. Only Groups receives
            // the badge count; the other tabs get 0.
            RoadsNavigationBarItem(
                icon = tab.iconId,
                label = displayLabel,
                modifier = Modifier.weight(1f),
                color =
                    if (selected) {
                        RoadsByPorscheTheme.colorScheme.brandRed
                    } else {
                        // Unselected tabs use the background text colour at 40% opacity.
                        MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f)
                    },
                notifications = if (tab == ScreenTab.Groups) notifications else 0,
                onClick = { if (!selected) onClick(tab) },
            )
        }
    }
}

@Composable
fun RoadsBottomBar(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    Column() {
        // The 20dp box is drawn above the bar through zIndex. The 16dp surface sits at its bottom,
        // and the rectangle clip cuts off the surface's 15dp shadow at the box edges.
        Box(
            modifier =
                Modifier
                    .size(215.dp, 20.dp)
                    .align(Alignment.CenterHorizontally)
                    .clip(RectangleShape)
                    .zIndex(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            Surface(
                modifier =
                    Modifier
                        .size(215.dp, 16.dp)
                        .align(Alignment.BottomCenter),
                shape = PorscheNodge(),
                color = RoadsByPorscheTheme.colorScheme.brandRed,
                tonalElevation = 0.dp,
                shadowElevation = 15.dp,
            ) {}
        }
        // The caller's modifier applies only to this surface, not to the strip above it.
        Surface(
            modifier = modifier,
            color = MaterialTheme.colorScheme.surface,
            tonalElevation = 0.dp,
            shadowElevation = 15.dp,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 15.dp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Content runs in RowScope, so items can call weight.
                content()
            }
        }
    }
}
