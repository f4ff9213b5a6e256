/*
 * Shape whose outline is a fixed vector path stretched to fill whatever size it is given. Each
 * createOutline call parses PATH_DATA afresh, scales it on both axes by the requested size over
 * the raw dimensions, and returns it as a generic outline.
 */
package com.garnorex.roads.common.ui

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class RoundedHexagon : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val hexagon = PathParser().parsePathString(
            PATH_DATA
        ).toPath()
        // Scale the raw path to the requested size
        hexagon.asAndroidPath().transform(
            android.graphics.Matrix().apply {
                // Scaling is independent per axis, so the aspect ratio is not kept; for example, a
                // 148 by 84 size gives x scale 2 and y scale 1.
                postScale(size.width / RAW_WIDTH, size.height / RAW_HEIGHT)
            }
        )
        return Outline.Generic(hexagon)
    }

    companion object {
        const val PATH_DATA = "M31.789,1.421C35.02,-0.474 38.98,-0.474 42.211,1.421L68.789,17.095C72.02,18.99 74,22.504 74,26.316V57.684C74,61.496 72.02,65.01 68.789,66.905L42.211,82.578C38.98,84.474 35.02,84.474 31.789,82.578L5.211,66.905C1.98,65.01 0,61.496 0,57.684V26.316C0,22.504 1.98,18.99 5.211,17.095L31.789,1.421Z"
        /**
         * These are the extents the path's coordinates are scaled against.
         */
        const val RAW_WIDTH = 74f
        const val RAW_HEIGHT = 84f
    }
}
