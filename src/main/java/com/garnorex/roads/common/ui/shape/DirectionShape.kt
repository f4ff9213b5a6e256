/*
 * Produces a Compose Shape from fixed SVG path data, stretched to whatever size it is laid out at.
 * Each createOutline call parses the string into a new Compose Path and reaches the underlying
 * android.graphics.Path. It scales that path in place by the size divided by RAW_WIDTH and
 * RAW_HEIGHT, then wraps it in a generic outline. The shape keeps no state between calls, so one
 * instance can be shared.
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

class DirectionShape : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // Parsing anew on every call matters because the scale below mutates the path in place, so
        // a reused path would be scaled again for each outline.
        val path = PathParser().parsePathString(PATH_DATA).toPath()
        // Scale the raw path coordinates to the requested size
        val matrix = Matrix()
        // X and Y scale independently, so a size with another aspect ratio stretches the shape.
        // For example, 233.6×160.38 gives a scale of 2 by 1.
        matrix.postScale(size.width / RAW_WIDTH, size.height / RAW_HEIGHT)
        (path as? AndroidPath)?.internalPath?.transform(matrix) ?: throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        return Outline.Generic(path)
    }
    companion object {
        const val PATH_DATA = "M58.39,0C37.78,0 18.09,3.94 0,11.04l9.79,25.34c1.88,-0.74 3.79,-1.44 5.71,-2.1 1.92,-0.66 3.86,-1.27 5.82,-1.84 1.96,-0.57 3.94,-1.1 5.94,-1.58 2,-0.48 4.01,-0.92 6.04,-1.31 2.03,-0.39 4.08,-0.74 6.14,-1.03 2.06,-0.3 4.14,-0.55 6.23,-0.75 2.09,-0.2 4.2,-0.35 6.32,-0.46 2.12,-0.1 4.25,-0.15 6.4,-0.15 2.14,0 4.26,0.05 6.37,0.15 2.11,0.1 4.21,0.25 6.29,0.45 2.08,0.2 4.15,0.45 6.21,0.74 2.05,0.29 4.09,0.64 6.12,1.02 2.02,0.39 4.03,0.82 6.02,1.3 1.99,0.48 3.96,1 5.91,1.57 1.95,0.57 3.89,1.18 5.8,1.83 1.92,0.65 3.81,1.35 5.69,2.08L116.8,11.05C98.7,3.94 79.01,0 58.39,0ZM106.8,36.3c-1.88,-0.73 -3.77,-1.43 -5.69,-2.08 -1.92,-0.65 -3.85,-1.26 -5.8,-1.83 -1.95,-0.57 -3.92,-1.09 -5.91,-1.57 -1.99,-0.48 -3.99,-0.91 -6.02,-1.3 -2.02,-0.39 -4.06,-0.73 -6.12,-1.02 -2.05,-0.29 -4.12,-0.54 -6.21,-0.74 -2.08,-0.2 -4.18,-0.35 -6.29,-0.45 -2.11,-0.1 -4.24,-0.15 -6.37,-0.15 -2.15,0 -4.28,0.05 -6.4,0.15 -2.12,0.1 -4.23,0.25 -6.32,0.46 -2.09,0.2 -4.17,0.45 -6.23,0.75 -2.06,0.3 -4.11,0.64 -6.14,1.03 -2.03,0.39 -4.05,0.83 -6.04,1.31 -2,0.48 -3.98,1.01 -5.94,1.58 -1.96,0.57 -3.9,1.18 -5.82,1.84 -1.92,0.66 -3.83,1.36 -5.71,2.1L57.66,160.38Z"
        const val RAW_WIDTH = 116.8f
        const val RAW_HEIGHT = 160.38f
    }
}
