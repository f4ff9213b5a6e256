// Stand-in for easycrop's com.mr0xf00.easycrop.CropState (io.github.mr0xf00:easycrop): the picture
// being cropped, its rotation and flips, the chosen region, and the user's answer (done).
package com.mr0xf00.easycrop

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.CompletableDeferred

@Stable
class CropState internal constructor(val src: Bitmap) {
    private val answer = CompletableDeferred<Boolean>()

    private var quarterTurns by mutableStateOf(0)
    private var flipX by mutableStateOf(false)
    private var flipY by mutableStateOf(false)

    /** The picture as rotated and flipped now; the region is in its pixels. */
    var image: Bitmap by mutableStateOf(src)
        private set

    /** The part of [image] that will be kept, in pixels. */
    var region: Rect by mutableStateOf(Rect(0f, 0f, src.width.toFloat(), src.height.toFloat()))

    internal fun rotate(turns: Int) = transform { quarterTurns = (quarterTurns + turns) % 4 }

    internal fun flip(horizontal: Boolean) = transform { if (horizontal) flipX = !flipX else flipY = !flipY }

    /** Back to the picture as loaded, all of it selected. */
    fun reset() = transform {
        quarterTurns = 0
        flipX = false
        flipY = false
    }

    /** True once the user accepted the crop. */
    var accepted: Boolean by mutableStateOf(false)
        private set

    /** Ends the crop: accept keeps the region, otherwise the crop is cancelled. */
    fun done(accept: Boolean) {
        if (answer.complete(accept)) accepted = accept
    }

    internal suspend fun awaitDone(): Boolean = answer.await()

    internal fun createResult(): Bitmap {
        val r = region
        val left = r.left.toInt().coerceIn(0, image.width - 1)
        val top = r.top.toInt().coerceIn(0, image.height - 1)
        val width = r.width.toInt().coerceIn(1, image.width - left)
        val height = r.height.toInt().coerceIn(1, image.height - top)
        return Bitmap.createBitmap(image, left, top, width, height)
    }

    private fun transform(change: () -> Unit) {
        change()
        val matrix = Matrix().apply {
            postScale(if (flipX) -1f else 1f, if (flipY) -1f else 1f)
            postRotate(quarterTurns * 90f)
        }
        image = if (matrix.isIdentity) src else Bitmap.createBitmap(src, 0, 0, src.width, src.height, matrix, true)
        region = Rect(0f, 0f, image.width.toFloat(), image.height.toFloat())
    }
}

fun CropState.rotLeft() = rotate(3)

fun CropState.rotRight() = rotate(1)

fun CropState.flipHorizontal() = flip(horizontal = true)

fun CropState.flipVertical() = flip(horizontal = false)
