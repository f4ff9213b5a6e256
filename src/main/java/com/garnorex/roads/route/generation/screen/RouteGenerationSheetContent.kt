/*
 * Feeds a proposed route's summary and elevation, together with the refresh and save settings,
 * into RouteGenerationScreenSheetContent inside a column.
 */
package com.garnorex.roads.route.generation.screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.garnorex.roads.backend.routing.model.response.ProposedRouteDTO

internal class RouteGenerationSheetContent(
    private val route: ProposedRouteDTO,
    private val isRefreshing: Boolean,
    private val onRefreshClick: () -> Unit,
    private val showRefreshButton: Boolean,
    private val alreadySaved: Boolean,
    private val showSaveModalState: MutableState<Boolean>,
) {
    /**
     * Declared as a ColumnScope extension, so it can only be called inside a column's content. The
     * save handler is remembered to keep a stable lambda, and it only sets the shared modal state
     * to true.
     */
    @Composable
    operator fun ColumnScope.invoke() = RouteGenerationScreenSheetContent(
        summary = route.summary,
        elevation = route.elevation,
        isRefreshing = isRefreshing,
        onRefreshClick = onRefreshClick,
        onSaveClick = remember { { showSaveModalState.value = true } },
        showRefreshButton = showRefreshButton,
        alreadySaved = alreadySaved,
    )
}
