/*
 * Builds a Compose Shape from a wide, shallow path whose 215 by 16 unit box is stretched to the
 * laid-out size. createOutline parses PATH_DATA anew, scales the backing Android path in place,
 * and returns a generic outline.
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

class PorscheNodge : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = PathParser().parsePathString(PATH_DATA).toPath()
        // Scale the raw path coordinates to the requested size
        val matrix = Matrix()
        // Example: a 430×32 size scales by 2 both ways, while 215×32 keeps the width and doubles
        // the height.
        matrix.postScale(size.width / RAW_WIDTH, size.height / RAW_HEIGHT)
        (path as? AndroidPath)?.internalPath?.transform(matrix) ?: throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        return Outline.Generic(path)
    }
    companion object {
        const val PATH_DATA = "m213.25,15.58c-44.23,0 -45.4,-15.55 -79.54,-15.58L80.28,0C46.14,0 44.98,15.58 0.75,15.58L0,15.58v0.42h215v-0.42z"
        const val RAW_WIDTH = 215f
        const val RAW_HEIGHT = 16f
    }
}
