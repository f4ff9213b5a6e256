/*
 * Suspend function object that ignores its coroutine scope and passes the stored height to the
 * callback.
 */
package com.garnorex.roads.route.explore

import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

private class RouteExploreItemHeight(
    private val onItemHeight: (Dp) -> Unit,
    private val height: Dp,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        onItemHeight(height)
    }
}
