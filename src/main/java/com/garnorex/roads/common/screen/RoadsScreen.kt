/*
 * Wraps screen content and reports its top bar state to the caller, with a helper that keeps one
 * top bar state across recompositions.
 */
package com.garnorex.roads.common.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.garnorex.roads.common.ui.topbar.TopBarState

@Composable
fun RoadsScreen(
    state: TopBarState? = null,
    onShowScreen: (TopBarState?) -> Unit,
    content: @Composable () -> Unit
) {
    // Keyed on state, so the callback runs on first composition and again only when state changes,
    // not on every recomposition.
    LaunchedEffect(state) {
        onShowScreen(state)
    }

    content()
}

/**
 * The remember call has no keys, so the first TopBarState is kept and later argument changes are
 * ignored.
 */
@Composable
fun rememberTopBarState(
    title: String = "",
    actions: @Composable RowScope.() -> Unit = {},
    tabs: List<Pair<Int, String>>? = null,
    onTabSelected: ((Int) -> Unit)? = null
) = remember { TopBarState(title, actions, tabs, onTabSelected) }
