package com.garnorex.roads.route.preview3d

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Callback that calculates the scrubber's X offset based on the provided progress.
 *
 * The transformation is performed within [Density] scope to correctly handle conversion
 * between Dp and Px units.
 */
class RouteChartScrubberOffset(
    private val scope: BoxWithConstraintsScope,
    private val progress: Float
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset {
        with(density) {
            // Shifts left by 11dp before converting, so at progress 0 the x is negative. For
            // example, 300dp at 0.5 and density 2 gives (150 - 11) * 2 = 278px.
            val x =
                (scope.maxWidth * progress - 11.dp)
                    .toPx()
                    .roundToInt()

            return IntOffset(x, 0)
        }
    }
}
