/*
 * Computes a horizontal pixel offset for an indicator: the box's maximum width scaled by progress,
 * converted to pixels and truncated, with zero vertical offset.
 */
package com.garnorex.roads.route.preview3d

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class ChartPositionIndicatorOffset(
    private val scope: BoxWithConstraintsScope,
    private val progress: Float,
) : Function1<Density, IntOffset> {
    override fun invoke(density: Density): IntOffset =
        with(density) {
            IntOffset((scope.maxWidth * progress).toPx().toInt(), 0)
        }
}
