/*
 * Moves content down by the pixel height that a scaled element gains from overscroll, so content
 * laid out below it follows that growth. Scrolling, flinging and progress all pass to the wrapped
 * scale effect, which in turn delegates to an offset effect.
 */
package com.garnorex.roads.common.layout.scroll

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import kotlin.math.roundToInt

class GrowthOffsetOverscrollEffect(
    private val initialSize: Float,
    private val scaleOffsetOverscrollEffect: ScaleOffsetOverscrollEffect
) : BaseOverscrollEffect {

    /**
     * Growth in pixels: with initialSize 100 and scale 1.5 this is 100 * 1.5 - 100 = 50, and 0
     * whenever the scale is 1.
     */
    override val effect: Float
        get() = initialSize * scaleOffsetOverscrollEffect.effect - initialSize

    override val effectModifier = Modifier.offset {
        IntOffset(0, effect.roundToInt())
    }

    override suspend fun applyToFling(
        velocity: Velocity,
        performFling: suspend (Velocity) -> Velocity
    ) {
        scaleOffsetOverscrollEffect.applyToFling(velocity, performFling)
    }

    override fun applyToScroll(
        delta: Offset,
        source: NestedScrollSource,
        performScroll: (Offset) -> Offset
    ): Offset {
        return scaleOffsetOverscrollEffect.applyToScroll(delta, source, performScroll)
    }

    override val isInProgress: Boolean
        get() = scaleOffsetOverscrollEffect.isInProgress
}
