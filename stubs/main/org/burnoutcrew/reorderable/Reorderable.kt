// Stand-in for ComposeReorderable's org.burnoutcrew.reorderable modifiers and item
// (reorderable, detectReorder, ReorderableItem; org.burnoutcrew.composereorderable:reorderable,
// whose Android variant no registry serves): a press on a detectReorder handle starts a drag that
// the list's reorderable modifier follows; ReorderableItem draws the dragged item where the finger is.
package org.burnoutcrew.reorderable

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChangeIgnoreConsumed
import androidx.compose.ui.zIndex

/** Put on the list: follows drags that a detectReorder handle inside it starts. */
fun Modifier.reorderable(state: ReorderableLazyListState): Modifier = pointerInput(state) {
    awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = false)
        if (state.handlePointer != down.id) return@awaitEachGesture
        state.handlePointer = null
        if (!state.start(down.position.y)) return@awaitEachGesture
        try {
            while (true) {
                val change = awaitPointerEvent().changes.firstOrNull { it.id == down.id } ?: break
                if (change.changedToUpIgnoreConsumed() || !change.pressed) break
                state.drag(change.positionChangeIgnoreConsumed().y)
            }
        } finally {
            state.stop()
        }
    }
}

/** Put on a drag handle: a press on it starts reordering its item at once. */
fun Modifier.detectReorder(state: ReorderableLazyListState): Modifier = pointerInput(state) {
    awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = false)
        state.handlePointer = down.id
        down.consume()
        // The moves are consumed so that the list does not scroll while an item is dragged.
        while (true) {
            val change = awaitPointerEvent().changes.firstOrNull { it.id == down.id } ?: break
            change.consume()
            if (!change.pressed) break
        }
    }
}

@Composable
fun LazyItemScope.ReorderableItem(
    reorderableState: ReorderableLazyListState,
    key: Any?,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit,
) {
    val isDragging = key == reorderableState.draggingItemKey
    val itemModifier = if (isDragging) {
        Modifier
            .zIndex(1f)
            .graphicsLayer { translationY = reorderableState.draggingItemTranslation }
    } else {
        Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null)
    }
    Box(modifier.then(itemModifier)) {
        content(isDragging)
    }
}
