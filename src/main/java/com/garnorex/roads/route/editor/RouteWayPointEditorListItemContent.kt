/*
 * Renders the rows of the waypoint editor's lazy list. One class draws an existing waypoint as a
 * reorderable row, reading it by index from a shared MutableState list. The other draws a trailing
 * row that prompts for a new destination or detour. Both hand the actual drawing to
 * RouteWayPointEditorListItem and wrap the caller's callbacks so that they receive the row's
 * index.
 */
package com.garnorex.roads.route.editor

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource

import com.garnorex.roads.R
import com.garnorex.roads.common.map.WayPoint

import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState

/**
 * Each call renders the row at one index. The list is read from itemsCachedDelegate.value during
 * composition, so the row always shows the current order after a reorder.
 */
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
     * The index must lie in 0 until the list size, or the lookup throws. First and last status
     * chooses both the icon and whether the row can be dragged.
     */
    @Composable
    fun invoke(
        item: LazyItemScope,
        index: Int,
    ) {
        val wayPoint = itemsCachedDelegate.value[index]
        val isFirstItem = index == 0
        // For example, with three waypoints index 0 is first, index 2 is last and index 1 is
        // neither. With a single waypoint, index 0 is both first and last.
        val isLastItem = index == itemsCachedDelegate.value.size - 1

        // The key is the waypoint's id, not its position, so the drag state follows the waypoint
        // itself while rows move.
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
            // Pass-by is false for the icon, so pass-by status is shown only through isPassBy. The
            // drag icon appears whenever there is more than one waypoint, even on first and last
            // rows, which get no drag state. The click lambdas capture the index from this
            // composition.
            RouteWayPointEditorListItem(
                index = index,
                iconId =
                    WayPoint.getIconId(
                        isSystemInDarkTheme(),
                        isFirstItem,
                        isLastItem,
                        false,
                    ),
                showIconLabel = false,
                showDeleteIcon = deleteMode,
                modifier = Modifier.alpha(alphaAnim.value),
                // Only middle waypoints get a drag state, so start and end cannot be reordered.
                dragState = if (!isFirstItem && !isLastItem) state else null,
                showDragIcon = itemsCachedDelegate.value.size > 1,
                wayPoint = wayPoint,
                isPassBy = wayPoint.passBy,
                onRequestWayPointLabel = onRequestWayPointLabel,
                onInputClick = { onEditWayPointClick(index) },
                onIconClick = { onIconClick(index) },
                onDeleteClick = { onDeleteWayPointClick(index) },
            )
        }
    }
}

/**
 * Placeholder row after the existing waypoints, used to add the next stop. It has no delete or
 * drag controls.
 */
internal class RouteWayPointEditorListNewItemContent(
    private val items: List<WayPoint>,
    private val passByMode: Boolean,
    private val onNewWayPointClick: () -> Unit,
    private val onLastIconClick: () -> Unit
) {

    /**
     * The row takes the index of the last existing waypoint. An empty list gives -1 and the detour
     * label.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // With exactly one waypoint, the new row is the destination: it gets the last icon and the
        // destination placeholder. Otherwise it is a detour with a middle icon.
        val isSingleWayPoint = items.size == 1
        // The pass-by styling is shown only for detours, and only when passByMode is on.
        RouteWayPointEditorListItem(
            index = items.size - 1,
            iconId = WayPoint.getIconId(
                isDarkTheme = isSystemInDarkTheme(),
                isFirst = false,
                isLast = isSingleWayPoint, // final (and only) destination
                passBy = false
            ),
            showIconLabel = false,
            showDeleteIcon = false,
            showDragIcon = false,
            label = if (isSingleWayPoint) {
                stringResource(R.string.RouteEditor_Header_Textfield_Placeholder_Route_Destination)
            } else {
                stringResource(R.string.RouteEditor_Header_Textfield_Placeholder_Route_Detour)
            },
            isPassBy = !isSingleWayPoint && passByMode,
            modifier = Modifier
                .fillMaxWidth(),
            onInputClick = onNewWayPointClick,
            onIconClick = { onLastIconClick() },
        )
    }
}
