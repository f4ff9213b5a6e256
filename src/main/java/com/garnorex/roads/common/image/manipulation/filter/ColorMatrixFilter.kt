package com.garnorex.roads.common.image.manipulation.filter

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint

abstract class ColorMatrixFilter : ImageFilter() {
    /**
     * Draws the source through colorMatrix into a new bitmap of the same size and config. The
     * input bitmap is not changed.
     */
    override fun apply(bitmap: Bitmap): Bitmap {
        val resultBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config!!)
        val canvas = Canvas(resultBitmap)
        val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(colorMatrix) }
        // The identity Matrix keeps pixels aligned one to one.
        canvas.drawBitmap(bitmap, Matrix(), paint)
        return resultBitmap
    }

    /**
     * Scaling factor: 1f -> 255f
     * It is applied proportionally to RGB values.
     * Ex: 1f propagates to RGB,
     * [1f, 0f, 0f] -> red
     * [0f, 1f, 0f] -> green
     * [0f, 0f, 1f] -> blue
     */
    abstract val colorMatrix: ColorMatrix
}
