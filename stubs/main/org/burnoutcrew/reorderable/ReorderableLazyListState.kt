// Stand-in for ComposeReorderable's org.burnoutcrew.reorderable state (ItemPosition,
// ReorderableLazyListState, rememberReorderableLazyListState; org.burnoutcrew.composereorderable:
// reorderable, whose Android variant no registry serves): follows a drag started on a handle,
// moves the dragged item over its neighbours through onMove, scrolls the list near its edges and
// reports the start and end index through onDragEnd.
package org.burnoutcrew.reorderable

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

data class ItemPosition(val index: Int, val key: Any?)

class ReorderableLazyListState internal constructor(
    val listState: LazyListState,
    private val scope: CoroutineScope,
    private val maxScrollPerFrame: Float,
    private val onMove: (ItemPosition, ItemPosition) -> Unit,
    private val canDragOver: ((draggedOver: ItemPosition, dragging: ItemPosition) -> Boolean)?,
    private val onDragEnd: ((startIndex: Int, endIndex: Int) -> Unit)?,
) {
    /** The key of the item being dragged, or null when none is. */
    var draggingItemKey: Any? by mutableStateOf(null)
        private set

    /** The pointer pressed on a drag handle, handed from detectReorder to reorderable. */
    internal var handlePointer: PointerId? = null

    private var startIndex = -1
    private var startOffset = 0
    private var delta by mutableFloatStateOf(0f)
    private var scrollJob: Job? = null

    // The list layout current when onMove was last called: no further move until the list has
    // been laid out again with that move.
    private var layoutAtMove: Any? = null

    private val draggingItem: LazyListItemInfo?
        get() = draggingItemKey?.let { key -> listState.layoutInfo.visibleItemsInfo.firstOrNull { it.key == key } }

    /** How far the dragged item is drawn from its place in the list. */
    internal val draggingItemTranslation: Float
        get() = draggingItem?.let { startOffset + delta - it.offset } ?: 0f

    internal fun start(y: Float): Boolean {
        val item = listState.layoutInfo.visibleItemsInfo.firstOrNull { y.toInt() in it.offset..(it.offset + it.size) }
            ?: return false
        draggingItemKey = item.key
        startIndex = item.index
        startOffset = item.offset
        delta = 0f
        return true
    }

    internal fun drag(dy: Float) {
        delta += dy
        moveOver()
        val overscroll = overscroll()
        if (overscroll != 0f && scrollJob?.isActive != true) {
            scrollJob = scope.launch {
                while (isActive && draggingItemKey != null) {
                    val amount = overscroll()
                    if (amount == 0f) break
                    listState.scrollBy(amount)
                    moveOver()
                    withFrameNanos { }
                }
            }
        }
    }

    internal fun stop() {
        val endIndex = draggingItem?.index
        scrollJob?.cancel()
        if (draggingItemKey != null && endIndex != null) onDragEnd?.invoke(startIndex, endIndex)
        draggingItemKey = null
        layoutAtMove = null
        delta = 0f
    }

    // Moves the dragged item past the neighbour whose middle its own middle has crossed.
    private fun moveOver() {
        if (listState.layoutInfo === layoutAtMove) return
        val dragged = draggingItem ?: return
        val top = startOffset + delta
        val middle = top + dragged.size / 2f
        val target = listState.layoutInfo.visibleItemsInfo
            .filter { it.key != dragged.key }
            .filter {
                val itsMiddle = it.offset + it.size / 2f
                (it.index > dragged.index && middle > itsMiddle) || (it.index < dragged.index && middle < itsMiddle)
            }
            .maxByOrNull { kotlin.math.abs(it.index - dragged.index) }
            ?: return
        val from = ItemPosition(dragged.index, dragged.key)
        val to = ItemPosition(target.index, target.key)
        if (canDragOver?.invoke(to, from) == false) return
        layoutAtMove = listState.layoutInfo
        onMove(from, to)
    }

    // How far to scroll now: up to maxScrollPerFrame, when the dragged item reaches past an edge.
    private fun overscroll(): Float {
        val dragged = draggingItem ?: return 0f
        val info = listState.layoutInfo
        val top = startOffset + delta
        val bottom = top + dragged.size
        return when {
            bottom > info.viewportEndOffset -> (bottom - info.viewportEndOffset).coerceAtMost(maxScrollPerFrame)
            top < info.viewportStartOffset -> (top - info.viewportStartOffset).coerceAtLeast(-maxScrollPerFrame)
            else -> 0f
        }
    }
}

@Composable
fun rememberReorderableLazyListState(
    onMove: (ItemPosition, ItemPosition) -> Unit,
    listState: LazyListState = rememberLazyListState(),
    canDragOver: ((draggedOver: ItemPosition, dragging: ItemPosition) -> Boolean)? = null,
    onDragEnd: ((startIndex: Int, endIndex: Int) -> Unit)? = null,
    maxScrollPerFrame: Dp = 20.dp,
): ReorderableLazyListState {
    val scope = rememberCoroutineScope()
    val maxScroll = with(LocalDensity.current) { maxScrollPerFrame.toPx() }
    val currentOnMove by rememberUpdatedState(onMove)
    val currentCanDragOver by rememberUpdatedState(canDragOver)
    val currentOnDragEnd by rememberUpdatedState(onDragEnd)
    return remember(listState, scope, maxScroll) {
        ReorderableLazyListState(
            listState,
            scope,
            maxScroll,
            { from, to -> currentOnMove(from, to) },
            { over, dragging -> currentCanDragOver?.invoke(over, dragging) ?: true },
            { start, end -> currentOnDragEnd?.invoke(start, end) },
        )
    }
}
