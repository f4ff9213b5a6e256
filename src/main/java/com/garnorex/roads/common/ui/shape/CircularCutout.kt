/*
 * Builds a Compose Shape whose outline is one full circle at a fixed point. createOutline takes
 * max(width, height) × percent as the radius, adds a 0–360° arc in the square around (x, y), and
 * closes it into a generic path outline.
 */
package com.garnorex.roads.common.ui.shape

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * x and y are used as-is in the outline's coordinate space and are not scaled by size.
 */
class CircularCutout(
    val x: Float,
    val y: Float,
    val percent: Float
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // Circle centred at (x, y) whose radius is a fraction of the larger side
        return Outline.Generic(
            Path().apply {
                // Example: a 300×120 size with percent 0.5 gives radius 150, so the oval spans
                // x−150..x+150 and y−150..y+150, reaching past the 120-high bounds.
                addArc(
                    oval = Rect(
                        left = x - maxOf(size.width, size.height)*percent,
                        right = x + maxOf(size.width, size.height)*percent,
                        top = y - maxOf(size.width, size.height)*percent,
                        bottom = y + maxOf(size.width, size.height)*percent,
                    ),
                    startAngleDegrees = 0f,
                    sweepAngleDegrees = 360f,
                )
                close()
            }
        )
    }
}
