/*
 * Turns the downward overscroll of a wrapped offset effect into a scale factor, and draws content
 * grown by that factor with its top edge held in place. Scroll, fling and progress calls go
 * straight to the offset effect, whose animated value every reading of effect is derived from.
 */
package com.garnorex.roads.common.layout.scroll

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.scale
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import kotlin.math.min
import kotlin.math.roundToInt

class ScaleOffsetOverscrollEffect(
    private val initialSize: Float,
    private val offsetOverscrollEffect: OffsetOverscrollEffect,
    private val maxOverscroll: Float = 300f
) : BaseOverscrollEffect {

    override val effect: Float
        get() {
            val currentOverScroll = offsetOverscrollEffect.effect
            // Only non-negative overscroll scales: 50 px with initialSize 100 gives 1.5, and
            // overscroll past maxOverscroll is capped. Upward overscroll keeps the scale at 1.
            return if (currentOverScroll >= 0) 1f + min(
                maxOverscroll,
                offsetOverscrollEffect.effect
            ) / initialSize
            else 1f
        }

    override val effectModifier = Modifier.composed {
        // Scaling grows around the centre, so shifting down by half the growth keeps the top
        // fixed: scale 1.5 on 100 gives an offset of 25.
        val offset =  (initialSize * effect - initialSize) / 2
        Modifier.offset { IntOffset(0, offset.roundToInt()) }
            .scale(effect)
    }

    override suspend fun applyToFling(
        velocity: Velocity,
        performFling: suspend (Velocity) -> Velocity
    ) {
        offsetOverscrollEffect.applyToFling(velocity, performFling)
    }

    override fun applyToScroll(
        delta: Offset,
        source: NestedScrollSource,
        performScroll: (Offset) -> Offset
    ): Offset {
        return offsetOverscrollEffect.applyToScroll(delta, source, performScroll)
    }

    override val isInProgress: Boolean
        get() = offsetOverscrollEffect.isInProgress
}
