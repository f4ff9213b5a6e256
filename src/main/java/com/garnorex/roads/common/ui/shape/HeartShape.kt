/*
 * Uses the same steps as DirectionShape with its own path data. Each createOutline call parses
 * PATH_DATA fresh, scales the underlying Android path in place by the size divided by 30 on both
 * axes, and returns it as a generic outline.
 */
package com.garnorex.roads.common.ui.shape

import android.graphics.Matrix
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class HeartShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = PathParser().parsePathString(PATH_DATA).toPath()
        // Scale the raw path coordinates to the requested size
        val matrix = Matrix()
        // Example: a 60×45 size gives a scale of 2 by 1.5, so the point (30, 30) in path units
        // lands at (60, 45).
        matrix.postScale(size.width / RAW_WIDTH, size.height / RAW_HEIGHT)
        (path as? AndroidPath)?.internalPath?.transform(matrix) ?: throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        return Outline.Generic(path)
    }
    companion object {
        const val PATH_DATA = "M23.073,9.147C20.515,6.74 16.718,8.19 15.447,9.865C14.155,8.318 10.562,6.45 7.821,9.147C5.539,11.393 6.289,14.175 7.821,15.605L15.447,22.781L23.073,15.605C24.598,14.17 25.012,10.972 23.073,9.147Z"
        const val RAW_WIDTH = 30f
        const val RAW_HEIGHT = 30f
    }
}
