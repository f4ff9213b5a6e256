/*
 * Draws an elevation chart into a DrawScope: three horizontal grid lines, a line through the
 * supplied points, and a translucent gradient fill of the supplied path. The caller builds the
 * points and path. The drawing order is fixed, so the fill lies over the line.
 */
package com.garnorex.roads.route.preview3d

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.dp

class RouteElevationChartDrawer(
    private val gridColor: Color,
    private val offsets: List<Offset>,
    private val redColor: Color,
    private val path: Path,
) : (DrawScope) -> Unit {
    /**
     * Grid lines sit 1dp inside the top and bottom edges, with one more at mid-height. The middle
     * and bottom lines use stroke width 0, which draws a hairline. Polygon mode joins consecutive
     * points with line segments. The gradient runs from redColor at y 0 to fully transparent at
     * 80% of the height, so on a 100px chart it reaches zero at y 80. The whole fill is then drawn
     * at half alpha.
     */
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // top horizontal line
            drawLine(
                gridColor,
                start = Offset(
                    0f, 1.dp.toPx(),
                ),
                end = Offset(size.width, 1.dp.toPx()),
                strokeWidth = 1.dp.toPx(),
            )
            // middle horizontal line
            drawLine(
                gridColor,
                start = Offset(
                    0f, size.height / 2,
                ),
                end = Offset(size.width, size.height / 2),
                strokeWidth = 0f,
            )
            // bottom horizontal line
            drawLine(
                gridColor,
                start = Offset(
                    0f, size.height - 1.dp.toPx(),
                ),
                end = Offset(size.width, size.height - 1.dp.toPx()),
                strokeWidth = 0f,
            )
            // The Points
            drawPoints(
                offsets,
                pointMode = PointMode.Polygon,
                color = redColor,
                strokeWidth = 2.dp.toPx()
            )
            // gradient fill of the elevation path
            drawPath(
                path = path,
                brush = Brush.verticalGradient(
                    listOf(
                        redColor,
                        redColor.copy(
                            alpha = 0f,
                        ),
                    ),
                    startY = 0f,
                    endY = size.height * .80f,
                ),
                alpha = .5f,
                style = Fill,
            )
        }
    }
}
