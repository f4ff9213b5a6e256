package com.garnorex.roads.common.ui

import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.garnorex.roads.common.theme.RoadsByPorscheTheme

/**
 * PorschePullToRefreshIndicator
 * This component (extends from material) exposes the common API of the Roads by Porsche app.
 * Mainly this component uses the brand red color for the pull to refresh indicator.
 *
 * @param refreshing Boolean - Set to true to show the indicator.
 * @param state PullRefreshState - The [PullRefreshState] of this indicator.
 * @param modifier Modifier - Any modifier like padding or fill etc to be applied to the indicator.
 */

@Composable
fun PorschePullToRefreshIndicator(
    refreshing: Boolean,
    state: PullRefreshState,
    modifier: Modifier = Modifier,
) {
    // Only the content color is overridden; size, background and animation stay the material
    // defaults. The indicator follows only the given state, so it must be the same state that
    // drives the pull gesture.
    PullRefreshIndicator(
        refreshing = refreshing,
        state = state,
        modifier = modifier,
        contentColor = RoadsByPorscheTheme.colorScheme.brandRed,
    )
}
