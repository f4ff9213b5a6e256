package com.garnorex.roads.common.layout.scroll

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign

open class OffsetOverscrollEffect(private val scope: CoroutineScope) : BaseOverscrollEffect {

    val overscrollInPx = Animatable(0f)

    override val effectModifier = Modifier.offset {
        IntOffset(0, overscrollInPx.value.roundToInt())
    }

    override val effect: Float
        get() = overscrollInPx.value

    override fun applyToScroll(
        delta: Offset,
        source: NestedScrollSource,
        performScroll: (Offset) -> Offset
    ): Offset {

        // sign(0) is 0, so zero overscroll never counts as the same sign as a non-zero delta.
        val overscrollAndDeltaHaveSameSigns = sign(delta.y) == sign(overscrollInPx.value)

        // Handle the overscroll first, we only want to use un-consumed scroll for over-scrolling
        val overscrollConsumedPosition: Offset

        // Existing overscroll is pulled back only by a drag against it. The 0.5 px threshold
        // ignores leftovers too small to show.
        if (abs(overscrollInPx.value) > 0.5 && !overscrollAndDeltaHaveSameSigns) {

            val positionBeforeUpdate = overscrollInPx.value
            val positionAfterUpdate = overscrollInPx.value + delta.y

            // If the delta does not carry the overscroll past zero, the whole delta goes to
            // shrinking it.
            if (sign(positionBeforeUpdate) == sign(positionAfterUpdate)) {
                // snapTo suspends, so the update runs in scope and reads the value only when that
                // coroutine runs.
                scope.launch { overscrollInPx.snapTo(overscrollInPx.value + delta.y) }
                overscrollConsumedPosition = Offset(0f, delta.y)
            } else {
                scope.launch { overscrollInPx.snapTo(0f) }
                overscrollConsumedPosition = Offset(0f, -positionBeforeUpdate)
            }
        } else {
            // No overscroll with this scroll event, start with zero consumed
            overscrollConsumedPosition = Offset.Zero
        }

        // The overscroll has moved first so from this point onwards if we want to overscroll
        // we need to use the unconsumed scroll.

        // Send unconsumed into delegate, and get how much was consumed
        val unconsumedDelta = delta - overscrollConsumedPosition
        val deltaConsumedByDelegate = performScroll(unconsumedDelta)

        // At this point the delta included/excluded the overscroll and the delegate consumed, this
        // delta is the amount we should overscroll by
        val overscrollDelta = unconsumedDelta - deltaConsumedByDelegate

        // Only a user drag may trigger over-scroll, not other sources such as a mouse wheel
        if (abs(overscrollDelta.y) > 0.5 && source == NestedScrollSource.Drag) {
            scope.launch { overscrollInPx.snapTo(overscrollInPx.value + overscrollDelta.y) }
        }

        // Total consumed is the part spent on existing overscroll plus what the delegate took.
        return overscrollConsumedPosition + deltaConsumedByDelegate
    }

    override suspend fun applyToFling(
        velocity: Velocity,
        performFling: suspend (Velocity) -> Velocity
    ) {
        // The delegate flings first. Only the velocity it left unused seeds the spring back to
        // zero.
        val available = velocity - performFling(velocity)
        overscrollInPx.animateTo(
            0f, spring(), available.y
        )
    }

    /**
     * Any non-zero offset counts as in progress, even a sub-pixel one.
     */
    override val isInProgress: Boolean
        get() = overscrollInPx.value != 0f

}
