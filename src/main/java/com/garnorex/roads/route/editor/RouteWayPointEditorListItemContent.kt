package com.garnorex.roads.route.editor

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

import com.garnorex.roads.common.map.WayPoint

import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState

internal class RouteWayPointEditorListItemContent(
    private val state: ReorderableLazyListState,
    private val itemsCachedDelegate: MutableState<List<WayPoint>>,
    private val deleteMode: Boolean,
    private val onRequestWayPointLabel: suspend (WayPoint) -> String,
    private val onEditWayPointClick: (Int) -> Unit,
    private val onIconClick: (Int) -> Unit,
    private val onDeleteWayPointClick: (Int) -> Unit,
) {
    /**
     * Draws the row at index. The index must lie within the cached list, or the lookup throws.
     */
    @Composable
    fun invoke(
        item: LazyItemScope,
        index: Int,
    ) {
        // The click callbacks below report this index, not the waypoint id.
        val wayPoint = itemsCachedDelegate.value[index]
        val isFirstItem = index == 0
        // With a single waypoint, index 0 is both first and last, so that row can't be reordered.
        val isLastItem = index == itemsCachedDelegate.value.size - 1

        // Keyed by the waypoint id rather than by its position.
        item.ReorderableItem(
            state,
            itemsCachedDelegate.value[index].id,
        ) { isDragging ->
            // The item fades out while it is being dragged.
            val alphaAnim =
                animateFloatAsState(
                    label = "RouteWayPointEditorList.dragAlphaAnimation",
                    targetValue = if (isDragging) 0.5f else 1.0f,
                )
            // The start and end stay fixed and only middle waypoints can be reordered. The drag
            // handle indicator still shows whenever there are two or more waypoints.
            RouteWayPointEditorListItem(
                index = index,
                iconResRef =
                    WayPoint.getIconId(
                        isSystemInDarkTheme(),
                        isFirstItem,
                        isLastItem,
                        false,
                    ),
                reorderable = !isFirstItem && !isLastItem,
                deleteMode = deleteMode,
                modifier = Modifier.alpha(alphaAnim.value),
                state = state,
                reorderThresholdEnabled = !isFirstItem && !isLastItem,
                showDragHandleIndicator = itemsCachedDelegate.value.size > 1,
                wayPoint = wayPoint,
                passBy = wayPoint.passBy,
                onRequestWayPointLabel = onRequestWayPointLabel,
                onEditWayPointClick = { onEditWayPointClick(index) },
                onIconClick = { onIconClick(index) },
                onDeleteWayPointClick = { onDeleteWayPointClick(index) },
            )
        }
    }
}
